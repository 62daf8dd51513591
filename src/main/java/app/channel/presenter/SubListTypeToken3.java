/*
 * Captures List<? extends SubListBean> so Gson can decode loadUserSubList's cached JSON despite
 * erasure.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubListTypeToken3 extends TypeToken<List<? extends SubListBean>> {

}
