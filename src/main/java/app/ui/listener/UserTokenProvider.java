package app.ui.listener;

import com.veldato.module.common.Model.Constant;

import g.c.a.a_2;
import g.c.b.h_2;

public final class UserTokenProvider extends h_2<String> implements a_2<String> {
    public static final UserTokenProvider INSTANCE = new UserTokenProvider();

    public UserTokenProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Constant.usertoken;
    }
}
