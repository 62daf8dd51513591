/*
 * Kotlin function object that produces a new empty list of SubArticleModel.ListBean on every
 * invoke(). It holds no state, so the single INSTANCE can be reused while each caller gets its own
 * list.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.SubArticleModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubArticleListFactory extends Lambda<ArrayList<SubArticleModel.ListBean>> implements Function0<ArrayList<SubArticleModel.ListBean>> {
    public static final SubArticleListFactory INSTANCE = new SubArticleListFactory();

    public SubArticleListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<SubArticleModel.ListBean> invoke() {
        return new ArrayList();
    }
}
