package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * list<SubListBean>
 */
public final class SubListTypeToken extends TypeToken<List<? extends SubListBean>> {
}
