/*
 * Supplies, when invoked, the SubListBean stored under the "article" intent extra; a missing extra
 * makes the cast throw.
 */
package app.ui.listener

import com.veldato.module.common.Model.SubListBean
import com.veldato.nanming.activity.SubDetailArticleActivity

class LazyArticleItem(private val target: SubDetailArticleActivity) : () -> SubListBean {
    override fun invoke() =
        target.intent.getSerializableExtra("article") as SubListBean
}
