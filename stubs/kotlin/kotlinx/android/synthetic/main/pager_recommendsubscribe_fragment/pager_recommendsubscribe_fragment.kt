// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlin-android-extensions
// plugin; not the real plugin) of layout pager_recommendsubscribe_fragment: each property looks its
// view up by id in the fragment's view, so it must be used while that view exists.
package kotlinx.android.synthetic.main.pager_recommendsubscribe_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.veldato.module.common.views.StatefulLayout
import com.veldato.nanming.R
import com.veldato.nanming.widget.NoParentInterceptRecycleView

/**
 * Throws when the fragment has no view or lacks the id, unlike the plugin, which gives null.
 */
val Fragment.articlelist_statefullayout: StatefulLayout get() = view?.findViewById<StatefulLayout>(R.id.articlelist_statefullayout)!!
val Fragment.no_subscribe_statelayout: StatefulLayout get() = view?.findViewById<StatefulLayout>(R.id.no_subscribe_statelayout)!!
val Fragment.layout_subrefresh: View get() = view?.findViewById<View>(R.id.layout_subrefresh)!!
val Fragment.layout_mysubscription: View get() = view?.findViewById<View>(R.id.layout_mysubscription)!!
val Fragment.layout_recommendsubscription: View get() = view?.findViewById<View>(R.id.layout_recommendsubscription)!!
val Fragment.mTopRecycleView: NoParentInterceptRecycleView get() = view?.findViewById<NoParentInterceptRecycleView>(R.id.mTopRecycleView)!!
val Fragment.mRecommendSubRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.mRecommendSubRecyclerView)!!
val Fragment.mArticleRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.mArticleRecyclerView)!!
val Fragment.artcle_loadmore: SmartRefreshLayout get() = view?.findViewById<SmartRefreshLayout>(R.id.artcle_loadmore)!!
