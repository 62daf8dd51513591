/*
 * Lists media subscriptions and updates rows when a subscribe or unsubscribe succeeds, acting as
 * the ChannelEditView of a SubscribePresenter2. The presenter is attached in initView and detached
 * in onDestroy. initData asks it for data only when the network is up and otherwise shows the
 * offline view. The presenter answers through the show and on-success methods, and subLists
 * mirrors the rows given to the adapter, so an index from the presenter names the same row in
 * both. When pendingNotify is true, onPause posts a SubscriptionChangedEvent on the default
 * EventBus.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import app.model.SubscriptionChangedEvent;
import app.util.NetworkUtils;
import app.channel.presenter.SubscribePresenter2;
import channel.view.ChannelEditView;
import app.ui.listener.LoadMoreStartListener;
import app.ui.listener.RefreshStartListener;
import app.ui.listener.SubListAdapter;
import app.ui.listener.SubscribeItemListener;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;

import kotlinx.android.synthetic.main.activity_my_media_subscribe.*;

import org.greenrobot.eventbus.EventBus;

class MyMediaSubscribeActivity : BaseActivity(),ChannelEditView {

    /**
     * Created on first access, which is the attachView call in initView.
     */
    val mPresenter by lazy { SubscribePresenter2() }



    val subscriptionAdapter by lazy { SubListAdapter(this@MyMediaSubscribeActivity, true) }

    var pendingNotify = false

    /**
     * Holds the rows in adapter order; onSubscribeSuccess and onUnsubscribeSuccess index into it
     * directly.
     */
    val subLists: ArrayList<SubListBean> by lazy {
        ArrayList<SubListBean>()
    }

    /**
     * Filled only when there is no user token.
     */
    val tempLocal: ArrayList<SubListBean> by lazy {
        ArrayList<SubListBean>()
    }

    /**
     * Read once on first use, with null turned into an empty string. A later change to
     * Constant.usertoken does not show up here, while showSubIds reads Constant.usertoken
     * directly.
     */
    val userToken: String by lazy {
        Constant.usertoken ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_media_subscribe)
    }

    override fun initView() {
        title = getString(R.string.statement_txt)
        setHeadBg(Constant.frame.top_bg_url, titleLayout)
        mPresenter.attachView(this)
        // Fills the inherited statefulLayout field from the layout's view.
        statefulLayout = statefullayout
        recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycleView.adapter = subscriptionAdapter
    }

    override fun initListener() {
        // Shared singleton listeners that do not receive this activity.
        refreshLayout.setOnRefreshListener(RefreshStartListener.INSTANCE)
        refreshLayout.setOnLoadMoreListener(LoadMoreStartListener.INSTANCE)
        subscriptionAdapter.listener = SubscribeItemListener(this)
    }

    override fun initData() {
        if (NetworkUtils.isConnected()) {
            mPresenter.loadChannelList()
        } else {
            showOffLine()
        }
    }

    /**
     * The ids in failureids are restored when no token is set and synced with the server when one
     * is.
     */
    override fun showSubIds(failureids: ArrayList<String>) {
        if (TextUtils.isEmpty(Constant.usertoken)) {
            mPresenter.restoreSubscriptions(failureids)
        } else {
            mPresenter.syncSubscriptions(failureids)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showSubListItems(localList: ArrayList<SubListBean>) {
        if (TextUtils.isEmpty(userToken)) {
            tempLocal.clear()
            tempLocal.addAll(localList)
        }
    }

    /**
     * When the connection is down, a fixed offline message replaces the presenter's text.
     */
    override fun showError(s: String) {
        if (!NetworkUtils.isConnected()) {
            toast("网络断开")
        } else {
            toast(s)
        }
    }

    override fun showMessage(s: String) {
        // Same rule as showError: a fixed offline message is shown when the connection is down.
        if (!NetworkUtils.isConnected()) {
            toast("网络断开")
        } else {
            toast(s)
        }
    }

    override fun onPause() {
        super.onPause()
        if (pendingNotify) {
            EventBus.getDefault().post(SubscriptionChangedEvent())
        }
    }

    override fun showEditDone() {
        showOffLine()
    }

    /**
     * Clears both flags of the row at index and redraws only that row.
     */
    override fun onUnsubscribeSuccess(index: Int) {
        val item = subLists[index]
        item.isHaveSub = false
        item.isSub = false
        subLists[index] = item
        subscriptionAdapter.notifyItemChanged(index)
    }

    override fun onSubscribeSuccess(index: Int) {
        val item = subLists[index]
        // Marks the row as subscribed once the server has accepted the subscribe.
        item.isHaveSub = true
        item.isSub = true
        subLists[index] = item
        subscriptionAdapter.notifyItemChanged(index)
    }

    override fun showSubList(data: List<SubListBean>?) {
        subLists.clear()
        if (data != null) {
            // map is used only for its side effect of marking every received bean as subscribed;
            // the list it builds is discarded.
            data.map { it.isHaveSub = true }
            subLists.addAll(data)
            subscriptionAdapter.setList(data)
        }
        // A null or empty result shows the no-subscription view.
        if (data == null || data.isEmpty()) {
            showEmpty(R.string.tip_no_subscription, R.mipmap.icon_media_empty)
        } else {
            showContent()
        }

    }
}
