/*
 * Invoked as a function, returns the SubArticleModel.ListBean passed in the "itmodel" extra of the
 * activity's intent.
 */
package app.ui.listener

import com.veldato.module.common.Model.SubArticleModel
import com.veldato.nanming.activity.HeadLinePostActivity

class LazyPostItem(private val target: HeadLinePostActivity) : () -> SubArticleModel.ListBean {
    override fun invoke() =
        target.intent.getSerializableExtra("itmodel") as SubArticleModel.ListBean
}
