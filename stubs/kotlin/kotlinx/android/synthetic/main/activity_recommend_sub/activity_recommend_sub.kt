// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlin-android-extensions
// plugin; not the real plugin) of layout activity_recommend_sub: each property looks its view up by
// id in the activity's content, so it must be used while that view exists.
package kotlinx.android.synthetic.main.activity_recommend_sub

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import com.veldato.module.common.views.StatefulLayout
import com.veldato.nanming.R

/**
 * The !! throws on a missing view, unlike the plugin, which gives null.
 */
val Activity.content_Layout: View get() = findViewById<View>(R.id.content_Layout)!!
val Activity.rootStateLayout: StatefulLayout get() = findViewById<StatefulLayout>(R.id.rootStateLayout)!!
val Activity.titleLayout: RelativeLayout get() = findViewById<RelativeLayout>(R.id.titleLayout)!!
val Activity.leftList: RecyclerView get() = findViewById<RecyclerView>(R.id.leftList)!!
val Activity.rightlist: RecyclerView get() = findViewById<RecyclerView>(R.id.rightlist)!!
val Activity.rightState: StatefulLayout get() = findViewById<StatefulLayout>(R.id.rightState)!!
