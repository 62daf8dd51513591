/*
 * Shows a media subscription screen with three parts: a strip of subscribed channels, a grid of
 * recommended subscriptions for the selected channel shown six at a time, and a load-more list of
 * articles from subscribed media. lazyLoad asks SubscribePresenter for channels and subscriptions,
 * and the presenter answers through the SubscribeEditView callbacks. showSubscribedChannels fills
 * allSubTypeList and calls loadPager, which slices recommendations through pageRecommend.
 * showSubIds and showSubIdList lead to subscribeArticles, whose pages arrive in showSubArticle and
 * are appended to subArticle. reloadData resets article paging and restarts the load; EventBus
 * events, retry buttons and onSubscribeSuccess all call it.
 */
package com.veldato.nanming.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.View

import app.model.LoginEvent
import app.model.LogoutEvent
import app.model.SubscriptionChangedEvent
import app.util.CacheHelper
import app.util.NetworkUtils
import app.article.adapter.SubscriptionAdapter
import app.article.adapter.ArticleAdapter
import app.article.adapter.MediaChannelAdapter
import app.channel.presenter.SubscribePresenter
import app.home.callbacks.ArticleClickListener2
import app.home.callbacks.PageScrollListener
import app.home.callbacks.SubscribeClickListener2
import app.home.callbacks.TabSelectListener
import channel.view.SubscribeEditView
import com.veldato.nanming.widget.GridDividerDecoration
import com.veldato.nanming.widget.auto2carouseweiget.CenterSnapHelper

import com.veldato.module.common.Model.Constant
import com.veldato.module.common.Model.MediaSubscripChannelModel
import com.veldato.module.common.Model.MenuItemNew
import com.veldato.module.common.Model.SubArticleModel
import com.veldato.module.common.Model.SubListBean
import com.veldato.module.common.base.BaseFragmentkt
import com.veldato.nanming.R
import com.veldato.nanming.activity.MyMediaSubscribeActivity
import com.veldato.nanming.activity.RecommendSubscribeActivity
import com.veldato.nanming.widget.auto2carouseweiget.CarouselLayoutManager

import kotlinx.android.synthetic.main.mediaconvergencefragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class MediaConvergenceFragment : BaseFragmentkt(),
    SubscribeEditView,
    View.OnClickListener {
    /**
     * Attached in initView and detached in onDestroy; every load and paging request goes through
     * it.
     */
    val mPresenter: SubscribePresenter by lazy { SubscribePresenter() }

    private var menuItem: MenuItemNew? = null
    /**
     * Index of the selected channel in allSubTypeList, kept across reloads; showSubscribedChannels
     * resets it to 0 when the new channel list is too short for it.
     */
    var pager: Int = 0
    val carouselLayoutManager: CarouselLayoutManager by lazy { CarouselLayoutManager(mContext) }
    private val allTypeSubAdapter: MediaChannelAdapter by lazy { MediaChannelAdapter(mContext) }
    val recommendAdapter: SubscriptionAdapter by lazy { SubscriptionAdapter(mContext) }
    private val articleAdapter: ArticleAdapter by lazy { ArticleAdapter(mContext) }

    /**
     * Channel models last received by showSubscribedChannels; loadPager indexes into it.
     */
    val allSubTypeList by lazy { ArrayList<MediaSubscripChannelModel>() }
    /**
     * Recommendations of the selected channel; pageRecommend shows them in slices of six.
     */
    val allRecommendList by lazy { ArrayList<SubListBean>() }
    /**
     * Subscription ids reused by the load-more listener when it asks for later article pages.
     */
    val userAllSubIds by lazy { ArrayList<String>() }
    /**
     * Articles gathered across pages; reloadData clears it so the next first page starts a fresh
     * list.
     */
    val subArticle by lazy { ArrayList<SubArticleModel.ListBean>() }
    /**
     * Local subscriptions, handed to recommendAdapter with each page and cached by showSubList.
     */
    val localSubList by lazy { ArrayList<SubListBean>() }
    private val centerHelper by lazy { CenterSnapHelper() }

    /**
     * 1-based page of the recommendation grid; loadPager resets it and the refresh button advances
     * or wraps it.
     */
    private var recommendPage: Int = 1
    var isLastPage: Boolean = false
    /**
     * Next article page to request; it grows only when a returned page says it is not the last.
     */
    var pageNo: Int = 1
    /**
     * While true, loading and content states are switched on the state layouts; otherwise those
     * calls are skipped.
     */
    private var firstLoad: Boolean = true
    private var hasMorePages: Boolean = true


    companion object {
        fun create(itemNew: MenuItemNew): MediaConvergenceFragment {
            val fragment = MediaConvergenceFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            bundle.putString("menu_name", itemNew.getName())
            // menuItem is kept only as a field and not in the arguments Bundle, so it is null if
            // the system recreates the fragment; the title then comes from the arguments.
            fragment.menuItem = itemNew
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mediaconvergencefragment
    }

    override fun onDestroyView() {
        // Unregistering happens in onDestroyView, matching the isRegistered check in initView
        // that registers again when the view is rebuilt.
        EventBus.getDefault()
            .unregister(this@MediaConvergenceFragment)
        super.onDestroyView()

    }

    /**
     * 页面刷新
     */
    override fun onSubscribeSuccess() {
        reloadData()
    }

    /**
     * 推荐订阅分页显示
     */
    private fun pageRecommend() {
        //开始值
        var pageStar = (recommendPage - 1) * 6
        if (pageStar < 0) pageStar = 0
        //结束值
        var pageEnd = recommendPage * 6 - 1
        if (pageEnd > allRecommendList.size - 1) pageEnd = allRecommendList.size - 1
        //取出 需要显示的数据
        val pageList = allRecommendList.slice(IntRange(pageStar, pageEnd))

        when (pageList.isNotEmpty()) {
            true -> {
                no_subscribe_statelayout.showContent()
                recommendAdapter.setData(pageList, localSubList)
            }
            else -> {
                no_subscribe_statelayout.showEmpty(R.string.tip_no_subscription, R.mipmap.icon_media_empty)
            }
        }

        // True only when items remain past this page; with 10 items on page 2, 10 > 12 is false,
        // so the next refresh click wraps to page 1.
        hasMorePages = allRecommendList.size > recommendPage * 6
    }

    /**
     * 页面刷新
     */
    fun reloadData() {
        // Only the article paging is reset here; pager is kept so the same channel is reselected
        // after the channel list reloads.
        isLastPage = false
        firstLoad = true
        pageNo = 1
        subArticle.clear()
        lazyLoad()
    }

    override fun onSubscribeEnd() {

        // The retry button on the article list reloads the whole screen, channels included.
        articlelist_statefullayout.showError(
            R.string.no_subscribe_data,
            R.mipmap.icon_hot_subscribe_nodata,
            View.OnClickListener { reloadData() }
        )

    }

    /**
     * 初始化标题
     */
    private fun initToolbar() {
        back.setVisibility(View.GONE)
        // Falls back to the menu_name argument when menuItem is null.
        title.setText(menuItem?.getName() ?: arguments?.getString("menu_name"))

        // Without a loaded configuration the default toolbar look is kept and the themed
        // background and title style are skipped.
        if (!Constant.isConfiguration || Constant.config == null) return
        //设置底图
        val frameBean = Constant.frame
        val imageUrl = frameBean.getTop_bg_url()
        setTopbg(imageUrl, topbglayout)

        //设置顶部
        val configField = Constant.config!!.getBaseConfiguration()
                .getTopMenu() ?: return
        title.setTextColor(Color.parseColor(configField.getColor_text_TopMenu()))
        // The configured font size is halved before use; a configured 32 gives a text size of 16.
        title.setTextSize(configField.getFontSize_text_TopMenu().toFloat() / 2)
    }

    /**
     * @param pageindex 选中的频道位置
     */
    fun loadPager(pageindex: Int) {
        pager = pageindex

        // Precondition: pageindex must be a valid index into allSubTypeList, since the list
        // indexing throws otherwise.
        val tempList = allSubTypeList[pageindex]
        val data = tempList.getSubList()

        when (firstLoad) {
            true -> no_subscribe_statelayout.showLoading()
            else -> {
            }
        }

        allRecommendList.clear()
        allRecommendList.addAll(data)
        recommendPage = 1
        // The refresh button shows only with more than one page (over six items); INVISIBLE keeps
        // its space in the layout.
        layout_subrefresh.visibility = when (allRecommendList.size > 6) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
        pageRecommend()
    }

    /**
     * 监听器集合
     */
    private fun initListener() {
        recommendAdapter.setListener(SubscribeClickListener2(this))

        allTypeSubAdapter.setOnItemClickListener(TabSelectListener(this))
        carouselLayoutManager.setOnPageChangeListener(PageScrollListener(this))
        articleAdapter.setListener(ArticleClickListener2(this))
        // On the last page the spinner is closed at once; otherwise the next page is asked for
        // with the stored ids, and showSubArticle answers.
        artcle_loadmore.setOnLoadMoreListener {
            if (isLastPage) artcle_loadmore.finishLoadMore() else mPresenter.subscribeArticles(pageNo, userAllSubIds)
        }
    }

    override fun initView() {
        mPresenter.attachView(this)
        // EventBus throws when an already registered object registers again; the check allows
        // initView to run again after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this@MediaConvergenceFragment)) EventBus.getDefault()
            .register(this@MediaConvergenceFragment)
        //菜单 订阅按钮
        layout_mysubscription.setOnClickListener(this)
        layout_recommendsubscription.setOnClickListener(this)
        layout_subrefresh.setOnClickListener(this)

        //subscibe  menu list adapter
        if (!allTypeSubAdapter.hasObservers()) allTypeSubAdapter.setHasStableIds(true)
        mTopRecycleView.setAdapter(allTypeSubAdapter)

        //推荐 recyclerview
        mRecommendSubRecyclerView.setLayoutManager(GridLayoutManager(mContext, 2))
        mRecommendSubRecyclerView.setAdapter(recommendAdapter)

        //订阅文章
        mArticleRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        (mArticleRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)

        //文章输出
        mContext?.let {
            val drawable = ContextCompat.getColor(it, R.color.view_line)
            val itemDecoration = GridDividerDecoration(mContext, 1, 1, drawable)
            mArticleRecyclerView.addItemDecoration(itemDecoration)
        }

        if (!articleAdapter.hasObservers()) articleAdapter.setHasStableIds(true)
        mArticleRecyclerView.setAdapter(articleAdapter)

        initToolbar()
        initListener()
    }

    override fun lazyLoad() {

        when (NetworkUtils.isConnected()) {
            true -> {
                // Without a user token the locally kept subscriptions are loaded first, so
                // showSubIds can check the ids against them.
                if (TextUtils.isEmpty(Constant.usertoken)) {
                    mPresenter.loadLocalSubList()
                }
                mPresenter.loadSubscribedChannels()
                when (firstLoad) {
                    true -> articlelist_statefullayout.showLoading()
                    else -> {
                    }
                }
                mPresenter.loadSubscriptions()
            }
            else -> {
                // Offline, both areas show an error whose retry calls reloadData and checks the
                // network again.
                no_subscribe_statelayout.showError(
                    R.string.no_subscribe_data,
                    R.mipmap.icon_hot_subscribe_nodata,
                    View.OnClickListener { reloadData() }
                )
                articlelist_statefullayout.showErrorWithButton(
                    R.string.no_subscribe_data, R.string.refresh, R.mipmap.icon_hot_subscribe_nodata,
                    View.OnClickListener { reloadData() }
                )
            }
        }

    }

    /**
     * Any change to subscriptions made elsewhere reloads the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun localChange(event: SubscriptionChangedEvent) {
        event.toString()
        reloadData()
    }

    /**
     * Sticky, so a LoginEvent posted before registration is still delivered when initView
     * registers, and the screen reloads then too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshLogin(loginSuccess: LoginEvent) {
        loginSuccess.toString()

        reloadData()
    }

    /**
     * Also sticky, so a prior LogoutEvent triggers a reload on each registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshExit(event: LogoutEvent) {
        event.toString()

        reloadData()
    }

    override fun onDestroy() {
        mPresenter.detachView() //解绑

        super.onDestroy()
    }

    override fun showSubscribeError(handleException: String) {
        no_subscribe_statelayout.showError(
            R.string.no_subscribe_data,
            R.mipmap.icon_hot_subscribe_nodata,
            View.OnClickListener { reloadData() }
        )
    }

    override fun showMessage(message: String?) {
        when (NetworkUtils.isConnected()) {
            true -> {
                // A null message falls back to a generic subscription-failed text; offline, a
                // network-down toast replaces any message.
                val msg = when (message) {
                    null -> "订阅失败"
                    else -> message
                }
                toast(msg)
            }
            else -> {
                toast("网络断开")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_mysubscription -> {
                startActivity(Intent(mContext, MyMediaSubscribeActivity::class.java))
            }
            R.id.layout_recommendsubscription -> {
                val intent = Intent(mContext, RecommendSubscribeActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
            }

            R.id.layout_subrefresh -> {
                // Worked example with 14 items: clicks show pages 2 and 3, and after page 3 (14 >
                // 18 false) the next click wraps to page 1.
                when (hasMorePages) {
                    true -> recommendPage += 1
                    else -> recommendPage = 1
                }
                pageRecommend()
            }
            else -> {
            }
        }
    }

    override fun showSubscribedChannels(channelList: List<MediaSubscripChannelModel>?) {
        // On an empty or null list the previous channels and recommendations stay as they were and
        // only an error is shown.
        if (null == channelList || channelList.isEmpty()) {

            no_subscribe_statelayout.showError(
                R.string.no_subscribe_data,
                R.mipmap.icon_hot_subscribe_nodata,
                View.OnClickListener { reloadData() }
            )
            return
        }

        allSubTypeList.clear()
        allSubTypeList.addAll(channelList)

        //订阅菜单不变
        when (pager == 0 || channelList.size - 1 >= pager) {
            true -> {
            }
            else -> pager = 0
        }

        // More than two channels use the looping carousel: 3 or 4 channels show three items at a
        // time, 5 or more show five.
        if (channelList.size > 2) {
            carouselLayoutManager.setInfinite(true)
            when (channelList.size >= 5) {
                false -> carouselLayoutManager.setMaxVisibleItemCount(3)
                else -> carouselLayoutManager.setMaxVisibleItemCount(5)
            }
            mTopRecycleView.setLayoutManager(carouselLayoutManager)
            allTypeSubAdapter.setList(channelList)
            mTopRecycleView.scrollToPosition(pager)

            // Snaps the carousel so one channel stays centred after scrolling.
            centerHelper.attachToRecyclerView(mTopRecycleView)

        } else if (channelList.size == 1 || channelList.size == 2) {
            //一两个频道时不使用走马灯布局
            when (channelList.size) {
                1 -> mTopRecycleView.setLayoutManager(
                    LinearLayoutManager(
                        mContext,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                2 -> mTopRecycleView.setLayoutManager(GridLayoutManager(mContext, 2))
                else -> {
                    statefulLayout?.showEmpty()
                }
            }

            mTopRecycleView.setAdapter(allTypeSubAdapter)

            allTypeSubAdapter.setList(channelList)
        }
        //加载当前选中的频道
        loadPager(pager)
    }

    override fun showSubList(data: List<SubListBean>?) {
        // A null list leaves the earlier local subscriptions and the cache unchanged.
        if (null != data) {
            localSubList.clear()
            localSubList.addAll(data)

            //本地订阅缓存
            CacheHelper.put(mContext, "UserSubList", localSubList)
        }
    }

    override fun showSubArticle(data: SubArticleModel?) {

        // Load-more is finished first, so the spinner stops on every outcome, error included.
        artcle_loadmore.finishLoadMore()
        try {
            // A null model or list makes the !! throw; the catch below treats it like an empty
            // result.
            when (data?.getList()?.isNotEmpty()!!) {
                true -> {
                    when (firstLoad) {
                        true -> articlelist_statefullayout.showContent()
                        else -> {
                        }
                    }

                    // After the last page no more items are appended, even if more arrive.
                    if (!isLastPage) {
                        subArticle.addAll(data.getList()!!)
                        articleAdapter.setList(subArticle)
                    }

                    if (!data.isLastPage()) {
                        isLastPage = false
                        pageNo++
                    } else {
                        isLastPage = true
                    }
                }
                else -> {
                    // An empty page counts as an error only on the first page; later empty pages
                    // leave the list as it is.
                    if (pageNo == 1) {
                        articlelist_statefullayout.showErrorWithButton(
                            R.string.no_subscribe_data,
                            R.string.refresh, R.mipmap.icon_hot_subscribe_nodata,
                            View.OnClickListener { reloadData() }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            if (pageNo == 1) {
                articlelist_statefullayout.showErrorWithButton(
                    R.string.no_subscribe_data,
                    R.string.refresh, R.mipmap.icon_hot_subscribe_nodata,
                    View.OnClickListener { reloadData() }
                )
            }
        }
    }

    override fun showSubIds(subList: ArrayList<String>) {
        when (TextUtils.isEmpty(Constant.usertoken)) {
            // Without a token the returned ids are passed to removeFailedSubs with the local list;
            // with one, the user's list is fetched from the presenter.
            true -> mPresenter.removeFailedSubs(subList, localSubList)
            else -> mPresenter.loadSubList()
        }
    }

    override fun showSubIdList(subList: List<String>) {
        // The ids are stored for later load-more calls before the current page of articles is
        // requested.
        userAllSubIds.clear()
        userAllSubIds.addAll(subList)
        mPresenter.subscribeArticles(pageNo, subList)
    }


}
