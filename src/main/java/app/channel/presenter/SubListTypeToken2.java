/*
 * Gson type token capturing List<? extends SubListBean> for parsing the cached subscription list.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubListTypeToken2 extends TypeToken<List<? extends SubListBean>> {
    public SubListTypeToken2() {
    }
}
