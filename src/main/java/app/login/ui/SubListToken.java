/*
 * Gson TypeToken that captures List<SubListBean> so subscription lists parse into typed elements.
 * It also keeps a LoginActivity reference.
 */
package app.login.ui;

import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson 解析订阅列表时使用的类型标记
public class SubListToken extends TypeToken<List<SubListBean>> {

    public final LoginActivity activity;

    public SubListToken(final LoginActivity activity) {
        this.activity = activity;
    }

}
