/*
 * Shows media channels in a top strip, a grid of up to six recommended subscriptions for the
 * selected channel, and a paged feed of articles from the user's subscription ids. initView
 * attaches the presenter and registers with EventBus, and onDestroyView undoes both. lazyLoad
 * starts the loads, and results come back through the SubscribeManageView callbacks: channels go
 * to selectPager and showSubPage, and ids go through showSubIds and showSubIdList into
 * showSubArticle. Login, logout, subscription-change events and every error retry call reload,
 * which resets article paging and runs lazyLoad again.
 */
package com.veldato.nanming.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.View

import com.veldato.module.common.Model.ChannelItem
import com.veldato.module.common.Model.Constant
import com.veldato.module.common.Model.MediaSubscripChannelModel
import com.veldato.module.common.Model.SubArticleModel
import com.veldato.module.common.Model.SubListBean
import com.veldato.module.common.base.BaseFragmentkt
import app.model.LoginEvent
import app.model.LogoutEvent
import app.model.SubscriptionChangedEvent
import app.util.CacheHelper
import app.util.NetworkUtils
import com.veldato.nanming.R
import com.veldato.nanming.activity.MyMediaSubscribeActivity
import com.veldato.nanming.activity.RecommendSubscribeActivity
import app.article.adapter.SubscriptionAdapter
import app.article.adapter.ArticleAdapter
import app.article.adapter.MediaChannelAdapter
import app.channel.presenter.MediaConvergenceChannelPresenter
import channel.view.SubscribeManageView
import app.home.callbacks.ArticleClickListener
import app.home.callbacks.SubscribeClickListener
import app.home.callbacks.TopItemSelectListener
import app.home.callbacks.ViewPagerPageListener
import com.veldato.nanming.widget.GridDividerDecoration
import com.veldato.nanming.widget.auto2carouseweiget.CarouselLayoutManager
import com.veldato.nanming.widget.auto2carouseweiget.CenterSnapHelper

import kotlinx.android.synthetic.main.pager_recommendsubscribe_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MediaConvergenceChannelFragment : BaseFragmentkt(),
    SubscribeManageView, View.OnClickListener {

    companion object {
        /**
         * The channel is kept in the instance field currentChannel, while the attached Bundle
         * stays empty.
         */
        fun newInstance(itemNew: ChannelItem): MediaConvergenceChannelFragment {
            val result = MediaConvergenceChannelFragment()
            val b = Bundle()
            result.arguments = b
            result.currentChannel = itemNew
            return result
        }
    }

    override fun onDestroyView() {
        // The lazy carouselLayoutManager outlives the view; it is freed for the next view's list.
        mTopRecycleView.layoutManager = null
        // Unregistering and detaching go with the registration in initView, which runs again when
        // the view is rebuilt, so no event or presenter callback reaches a destroyed view.
        EventBus.getDefault().unregister(this)
        mPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Index into allSubTypeList of the selected channel. showSubscribedChannels resets it to 0
     * when a shorter channel list arrives.
     */
    var pager = 0
    val mPresenter by lazy {
        MediaConvergenceChannelPresenter()
    }
    val carouselLayoutManager by lazy {
        CarouselLayoutManager(hostContext)
    }
    private val allTypeSubAdapter by lazy {
        MediaChannelAdapter(hostContext)
    }
    val recommendAdapter by lazy {
        SubscriptionAdapter(hostContext)
    }
    private val articleAdapter by lazy {
        ArticleAdapter(hostContext)
    }
    val allSubTypeList by lazy {
        ArrayList<MediaSubscripChannelModel>()
    }
    private val allRecommendList by lazy {
        ArrayList<SubListBean>()
    }
    /**
     * One-based page of allRecommendList, six items per page. selectPager resets it and the
     * refresh button advances it.
     */
    private var subPage = 1
    /**
     * Next article page to request. reload sets it to 1 and showSubArticle advances it only while
     * the server reports more pages.
     */
    var pageNo = 1
    private var isRefresh = true
    var isLastPage = false
    private var currentChannel: ChannelItem? = null
    val userAllSubIds by lazy {
        ArrayList<String>()
    }
    val subArticle by lazy {
        ArrayList<SubArticleModel.ListBean>()
    }
    /**
     * Set by showSubPage. It decides whether the refresh button moves to the next page of six or
     * wraps back to page 1.
     */
    private var hasMoreSubPages = true//默认有下一页
    /**
     * The user's subscription list, cached under "UserSubList" and passed with each page of
     * recommendations to recommendAdapter.
     */
    val localSubList by lazy {
        ArrayList<SubListBean>()
    }
    private val centerHelper by lazy {
        CenterSnapHelper()
    }

    override fun onSubscribeSuccess() {
        reload()
    }

    override fun onSubscribeEnd() {
        articlelist_statefullayout.showError(R.string.no_subscribe_data, R.mipmap.icon_hot_subscribe_nodata) { reload() }
    }

    /**
     * Copies the channel's subList and starts at page 1. The refresh button is visible only when
     * there are more than six items, so 7 items show it and 6 hide it.
     */
    fun selectPager(pager: Int) {
        this.pager = pager
        val one = allSubTypeList[pager]
        val subList = one.subList
        if (isRefresh) no_subscribe_statelayout.showLoading()
        allRecommendList.clear()
        allRecommendList.addAll(subList)
        subPage = 1
        if (allRecommendList.size > 6) {
            layout_subrefresh.visibility = View.VISIBLE
        } else {
            layout_subrefresh.visibility = View.INVISIBLE
        }
        showSubPage()
    }


    private fun showSubPage() {
        // With 14 items, page 2 gives indices 6..11 and page 3 gives 12..17, which is clamped to
        // 12..13. An empty list gives 0..-1, an empty slice, so the empty state is shown.
        val from = (subPage - 1) * 6
        val to = subPage * 6 - 1
        val fromPos = if (from < 0) 0 else from
        val toPos = if (to > allRecommendList.size - 1) allRecommendList.size - 1 else to
        // the range is inclusive: at most six recommendations per page
        val showList = allRecommendList.slice(fromPos..toPos)
        if (showList.isNotEmpty()) {
            no_subscribe_statelayout.showContent()
            recommendAdapter.setData(showList, localSubList)
        } else no_subscribe_statelayout.showEmpty(R.string.tip_no_subscription, R.mipmap.icon_media_empty)
        // With 14 items, page 2 gives 14 > 12, so there are more pages; page 3 gives 14 > 18,
        // false, so the next click wraps to page 1.
        hasMoreSubPages = allRecommendList.size > subPage * 6
    }

    override fun initView() {
        mPresenter.attachView(this)//订阅列表
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        layout_mysubscription.setOnClickListener(this)
        layout_recommendsubscription.setOnClickListener(this)
        layout_subrefresh.setOnClickListener(this)
        // The lazy adapters outlive the view, and RecyclerView.Adapter throws if stable ids are
        // changed while observers are registered, so the flag is set only when none are attached.
        if (!allTypeSubAdapter.hasObservers())
            allTypeSubAdapter.setHasStableIds(true)
        mTopRecycleView.adapter = allTypeSubAdapter
        mRecommendSubRecyclerView.layoutManager = GridLayoutManager(hostContext, 2)
        mRecommendSubRecyclerView.adapter = recommendAdapter
        mArticleRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        //设置动画
        val mSimpleItemAnimator = mArticleRecyclerView.itemAnimator as SimpleItemAnimator
        mSimpleItemAnimator.supportsChangeAnimations = false
        //设置分割线
        hostContext?.let {
            val colorDrawable = ContextCompat.getColor(it, R.color.divider_line)//设置颜色
            val decoration = GridDividerDecoration(hostContext, 1, 1, colorDrawable)
            mArticleRecyclerView.addItemDecoration(decoration)
        }
        if (!articleAdapter.hasObservers()) articleAdapter.setHasStableIds(true)
        mArticleRecyclerView.adapter = articleAdapter
        onViewsReady()
        initListener()
    }

    fun onViewsReady() {
    }

    private fun initListener() {
        recommendAdapter.setListener(SubscribeClickListener(this))
        allTypeSubAdapter.setOnItemClickListener(TopItemSelectListener(this))
        carouselLayoutManager.setOnPageChangeListener(ViewPagerPageListener(this))
        articleAdapter.setListener(ArticleClickListener(this))
        // On the last page the load-more indicator is only closed. Otherwise the next page is
        // requested with the ids stored by showSubIdList.
        artcle_loadmore.setOnLoadMoreListener {
            if (isLastPage) artcle_loadmore.finishLoadMore()
            else mPresenter.loadSubArticle(pageNo, userAllSubIds)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_media_convergence_channel

    /**
     * Without a user token the local subscription list is loaded first. Channels and subscriptions
     * load either way. When offline, both state layouts show an error whose retry calls reload.
     */
    override fun lazyLoad() {
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(Constant.usertoken)) mPresenter.loadUserSubList()
            mPresenter.loadMediaChannels()
            if (isRefresh) articlelist_statefullayout.showLoading()
            mPresenter.loadSubscriptions()
        } else {
            no_subscribe_statelayout.showError(R.string.no_subscribe_data, R.mipmap.icon_hot_subscribe_nodata) { reload() }
            articlelist_statefullayout.showErrorWithButton(R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata) { reload() }
        }
    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * The event's contents are not used: any subscription change triggers a full reload.
     */
    fun localChange(event: SubscriptionChangedEvent) {
        event.toString()
        reload()
    }

    /**
     * Sticky delivery hands over the latest posted LoginEvent or LogoutEvent on registration, so a
     * login or logout that happened before initView still triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshLogin(loginSuccess: LoginEvent) {
        //加入登陆刷新逻辑
        loginSuccess.toString()
        reload()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshExit(event: LogoutEvent) {
        event.toString()
        reload()
    }

    /**
     * Only article paging is reset. pager and subPage stay, so the selected channel survives the
     * reload.
     */
    fun reload() {
        //刷新
        isLastPage = false
        isRefresh = true
        pageNo = 1
        subArticle.clear()
        lazyLoad()
    }

    override fun showSubscribedChannels(categoryList: List<MediaSubscripChannelModel>?) {
        if (categoryList?.isNotEmpty() == true) {
            allSubTypeList.clear()
            allSubTypeList.addAll(categoryList)
            if (pager != 0 && categoryList.size -1 < pager){  //快讯2,但是接口数据却只有一个2 时报错 index(2) must be less than size(1)
                pager = 0
            }
            // More than two channels use an infinite carousel showing five items, or three when
            // there are fewer than five, with the snap helper centring the selected one. One
            // channel uses a horizontal list and two use a two-column grid.
            if (categoryList.size > 2) {
                carouselLayoutManager.setInfinite(true)
                if (categoryList.size >= 5)
                    carouselLayoutManager.setMaxVisibleItemCount(5)
                else
                    carouselLayoutManager.setMaxVisibleItemCount(3)
                mTopRecycleView.layoutManager = carouselLayoutManager
                allTypeSubAdapter.setList(categoryList)
                mTopRecycleView.scrollToPosition(pager)
                centerHelper.attachToRecyclerView(mTopRecycleView)
            } else {
                if (categoryList.size == 1) {//横向列表
                    mTopRecycleView.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                } else if (categoryList.size == 2) {//横向两个并排
                    mTopRecycleView.layoutManager = GridLayoutManager(hostContext, categoryList.size)
                } else statefulLayout?.showEmpty()
                mTopRecycleView.adapter = allTypeSubAdapter
                allTypeSubAdapter.setList(categoryList)
            }
            // Runs after the layout is set up, so the recommendations match the channel scrolled
            // to at pager.
            selectPager(pager)
        } else {
            no_subscribe_statelayout.showError(R.string.no_subscribe_data, R.mipmap.icon_hot_subscribe_nodata) { reload() }
        }
    }

    override fun showSubscribeError(handleException: String) {
        no_subscribe_statelayout.showError(R.string.no_subscribe_data, R.mipmap.icon_hot_subscribe_nodata) { reload() }
    }

    override fun showMessage(msg: String?) {
        if (!NetworkUtils.isConnected())
            toast("网络断开")
        else
            toast(msg?:"订阅失败")

    }

    /**
     * A null list leaves the previous localSubList and the cache untouched.
     */
    override fun showSubList(list: List<SubListBean>?) {
        list?.let { l ->
            localSubList.clear()
            localSubList.addAll(l)
            CacheHelper.put(hostContext, "UserSubList", localSubList)
        }
    }

    override fun showSubIds(it: ArrayList<String>) {
        // Without a token, the ids and the local list go to removeFailedSubscriptions. With a
        // token, the ids are fetched again through loadSubscriptionIds.
        if (TextUtils.isEmpty(Constant.usertoken)) mPresenter.removeFailedSubscriptions(it, localSubList) else mPresenter.loadSubscriptionIds()
    }

    /**
     * The ids are kept for load-more requests. The first request uses pageNo, which is 1 after a
     * reload.
     */
    override fun showSubIdList(it: List<String>) {
        userAllSubIds.clear()
        userAllSubIds.addAll(it)
        mPresenter.loadSubArticle(pageNo, it)
    }

    override fun showSubArticle(model: SubArticleModel?) {
        // Called before any checks, so the load-more indicator stops whatever the outcome.
        artcle_loadmore.finishLoadMore()
        try {
            // A null model or list throws at the non-null assertion and lands in the catch branch,
            // where it is treated like an empty result.
            if (model?.list?.isNotEmpty()!!) {
                if (isRefresh) articlelist_statefullayout.showContent()
                // Once the last page is reached, further results are not appended.
                if (!isLastPage){
                    subArticle.addAll(model.list!!)
                    articleAdapter.setList(subArticle)
                }
                if (!model.isLastPage) {
                    isLastPage = false
                    pageNo++
                } else isLastPage = true
            } else {
                // Only an empty first page shows the error. An empty later page leaves the loaded
                // articles as they are.
                if (pageNo == 1) articlelist_statefullayout.showErrorWithButton(
                    R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata
                ) { reload() }
            }
        } catch (e: Exception) {
            if (pageNo == 1) articlelist_statefullayout.showErrorWithButton(
                R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata
            ) { reload() }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_mysubscription -> startActivity(Intent(hostContext, MyMediaSubscribeActivity::class.java))//我的订阅
            R.id.layout_recommendsubscription -> {//推荐订阅
                val intent = Intent(hostContext, RecommendSubscribeActivity::class.java)
                // RecommendSubscribeActivity is opened with the extra "position" set to 0.
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            R.id.layout_subrefresh -> {//刷新当页推荐
                // Each click moves to the next page of six recommendations, returning to the first
                // page after the last.
                if (hasMoreSubPages) {
                    subPage++
                } else {
                    subPage = 1
                }
                showSubPage()
            }
            else -> {
            }
        }
    }
}
