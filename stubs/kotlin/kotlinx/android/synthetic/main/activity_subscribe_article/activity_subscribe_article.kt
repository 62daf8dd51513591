// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlin-android-extensions
// plugin; not the real plugin) of layout activity_subscribe_article: each property looks its view
// up by id in the activity's content, so it must be used while that view exists.
package kotlinx.android.synthetic.main.activity_subscribe_article

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.RelativeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.veldato.module.common.views.StatefulLayout
import com.veldato.nanming.R

/**
 * The !! throws on a missing view, unlike the plugin, which gives null.
 */
val Activity.titleLayout: RelativeLayout get() = findViewById<RelativeLayout>(R.id.titleLayout)!!
val Activity.statefullayout: StatefulLayout get() = findViewById<StatefulLayout>(R.id.statefullayout)!!
val Activity.mRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.mRefresh)!!
val Activity.mArticleList: RecyclerView get() = findViewById<RecyclerView>(R.id.mArticleList)!!
