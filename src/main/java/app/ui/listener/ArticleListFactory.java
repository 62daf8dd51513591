/*
 * A no-argument function object whose invoke returns a new, empty ArrayList of
 * SubArticleModel.ListBean on every call, so callers never share one list. The static block builds
 * the one shared INSTANCE.
 */
package app.ui.listener;

import com.veldato.module.common.Model.SubArticleModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleListFactory extends Lambda<ArrayList<SubArticleModel.ListBean>> implements Function0<ArrayList<SubArticleModel.ListBean>> {
   public static final ArticleListFactory INSTANCE;

   @Override
   public final ArrayList<SubArticleModel.ListBean> invoke() {
      return new ArrayList<SubArticleModel.ListBean>();
   }

   public ArticleListFactory() {
      // The arity 0 passed to Lambda matches Function0, which takes no arguments.
      super(0);
   }

   static {
      ArticleListFactory instance = new ArticleListFactory();
      INSTANCE = instance;
   }
}
