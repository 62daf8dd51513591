/*
 * Reads the "itmodel" intent extra of the video activity and casts it to SubArticleModel.ListBean
 * on each call.
 */
package app.ui.listener

import com.veldato.module.common.Model.SubArticleModel
import com.veldato.nanming.activity.HeadLineSmallVideo

class LazyVideoItem(private val target: HeadLineSmallVideo) : () -> SubArticleModel.ListBean {
    override fun invoke() =
        target.intent.getSerializableExtra("itmodel") as SubArticleModel.ListBean
}
