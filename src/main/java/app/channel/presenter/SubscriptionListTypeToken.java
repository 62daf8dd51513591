/*
 * Gson type token capturing List<? extends SubListBean>, the same target type as
 * SubListTypeToken3.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubscriptionListTypeToken extends TypeToken<List<? extends SubListBean>> {
}
