/*
 * Lambda that reads Constant.usertoken when invoked, not when created, so each call returns the
 * token as it is at that moment.
 */
package app.ui.listener;

import com.veldato.module.common.Model.Constant;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserTokenProvider extends Lambda<String> implements Function0<String> {
    public static final UserTokenProvider INSTANCE = new UserTokenProvider();

    public UserTokenProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Constant.usertoken;
    }
}
