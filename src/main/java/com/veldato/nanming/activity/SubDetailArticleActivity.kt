/*
 * Shows the articles of one subscription, passed in the intent, as a paged list loaded through
 * SubArticlePresenter. The presenter answers through showSubArticle or showLoadError. Those
 * callbacks share page, isLastPage and subArticle to decide whether to reset, append or ignore a
 * result. Error views offer a retry that calls init().
 */
package com.veldato.nanming.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator

import app.util.NetworkUtils
import app.article.adapter.ArticleAdapter
import app.channel.presenter.SubArticlePresenter
import channel.view.ArticleSubscribeView
import com.veldato.nanming.widget.GridDividerDecoration
import app.ui.listener.ArticleItemClickListener
import app.ui.listener.SubDetailLoadMoreListener

import com.veldato.module.common.Model.Constant
import com.veldato.module.common.Model.FrameBean
import com.veldato.module.common.Model.SubArticleModel
import com.veldato.module.common.Model.SubListBean
import com.veldato.module.common.base.BaseActivity
import com.veldato.nanming.R
import kotlinx.android.synthetic.main.activity_subscribe_article.*

class SubDetailArticleActivity : BaseActivity(), ArticleSubscribeView {
    val presenter by lazy { SubArticlePresenter() }
    private val articleAdapter by lazy { ArticleAdapter(this) }
    // Needs a SubListBean in the intent extras under "article"; without it, first access of this
    // property throws.
    val articleModel by lazy { intent.extras!!.getSerializable("article") as SubListBean }
    // Holds every loaded page; the adapter is given this same list after each append.
    private val subArticle by lazy { ArrayList<SubArticleModel.ListBean>() }
    // One-based; set back to 1 on errors so that a retry reloads from the first page.
    var page = 1
    private var isLastPage = false
    // When false, showSubArticle leaves the stateful layout's current view in place.
    var showContent = true

    override fun initData() {
        title = articleModel.subscription_name
        val frame: FrameBean = Constant.frame
        setHeadBg(frame.top_bg_url, this.titleLayout)
        if (NetworkUtils.isConnected()) {
            presenter.loadSubArticle(articleModel.subscriptionid, page)
        } else {
            page = 1
            statefullayout.showErrorWithButton(R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata) {
                init()
            }
        }
    }

    override fun initListener() {
        mRefresh.setOnLoadMoreListener(SubDetailLoadMoreListener(this))
        articleAdapter.setListener(ArticleItemClickListener(this))
    }

    override fun initView() {
        presenter.attachView(this)
        mArticleList.layoutManager = LinearLayoutManager(this)
        (mArticleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mArticleList.addItemDecoration(
                GridDividerDecoration(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.divider)))
        // RecyclerView rejects setHasStableIds once an adapter has observers, so the guard skips
        // it if this lazy adapter is already attached.
        if (!articleAdapter.hasObservers()) {
            articleAdapter.setHasStableIds(true)
        }
        mArticleList.adapter = articleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe_article)
    }

    override fun showSubArticle(subArticleBean: SubArticleModel) {
        // Stops the load-more indicator whatever the result holds.
        mRefresh.finishLoadMore()
        if (subArticleBean.list != null && !subArticleBean.list!!.isEmpty()) {

            // Page 1 is a fresh load or a retry: earlier items are dropped and the last-page flag
            // cleared.
            if (this.page == 1) {
                subArticle.clear()
                this.isLastPage = false
            }
            if (showContent) {
                statefullayout.showContent()
            }
            if (!this.isLastPage) {
                subArticle.addAll(subArticleBean.list!!)
                this.articleAdapter.setList(subArticle)
            }
            // Read after appending, so the last page's items still show; later non-empty pages are
            // skipped until page 1 resets it.
            this.isLastPage = subArticleBean.isLastPage
        } else if (this.page == 1) {
            statefullayout.showErrorWithButton(R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata) {
                init()
            }
        }
    }

    override fun showLoadError() {
        mRefresh.finishLoadMore()
        page = 1
        statefullayout.showError(R.string.no_subscribe_data, R.mipmap.icon_hot_subscribe_nodata) {
            init()
        }
    }

    private fun init() {
        presenter.loadSubArticle(articleModel.subscriptionid, page)
    }
}
