/*
 * Lets Gson see the full generic type List<AppActivityVoListBean> through a subclass, and also
 * keeps the MyJoinCallback that created it.
 */
package app.ui.listener;

import com.veldato.module.common.Model.AppActivityVoListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActivityListTypeToken extends TypeToken<List<AppActivityVoListBean>> {
    public final MyJoinCallback callback;

    public ActivityListTypeToken(MyJoinCallback callback){
        this.callback = callback;
    }
}
