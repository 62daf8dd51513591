/*
 * Shows a two-pane screen with channels on the left and the subscribable items of the selected
 * channel on the right. initView reads the starting channel index from the intent, wires both
 * RecyclerViews and attaches this view to the presenter, which is detached in onDestroy. initData
 * then asks the presenter for data, or shows a retry error when offline. The presenter answers
 * through the SubListUpdateView callbacks. These fill channelModels, copy the selected channel's
 * items into sublist for the right adapter, and set the isSub and haveSub flags per item.
 */
package com.veldato.nanming.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import app.article.adapter.ChannelTabAdapter
import channel.view.SubListUpdateView
import app.ui.listener.EmptyListSupplier
import app.ui.listener.ParserFactory
import app.ui.listener.RecommendAdapterFactory
import app.ui.listener.RecommendChannelSelectListener
import app.ui.listener.RecommendRefreshClickListener
import app.ui.listener.RecommendRefreshClickListener2
import app.ui.listener.RecommendSubscribeListener
import app.ui.listener.SubListFactory
import app.ui.listener.SubListFactory2
import app.ui.listener.SubscribeAdapterFactory
import app.util.NetworkUtils
import app.model.SubscriptionChangedEvent

import com.veldato.module.common.Model.Constant
import com.veldato.module.common.Model.FrameBean
import com.veldato.module.common.Model.MediaSubscripChannelModel
import com.veldato.module.common.Model.SubListBean
import com.veldato.module.common.base.BaseActivity
import com.veldato.nanming.R

import kotlinx.android.synthetic.main.activity_recommend_sub.*

import org.greenrobot.eventbus.EventBus

class RecommendSubscribeActivity : BaseActivity(), SubListUpdateView {

    /**
     * Built lazily on first access through the factory's initializer.
     */
    val mPresenter by lazy(ParserFactory.INSTANCE)

    private val leftAdapter by lazy(RecommendAdapterFactory(this))

    val rightAdapter by lazy(SubscribeAdapterFactory(this))

    /**
     * Index of the channel whose items fill the right list when channels arrive; read from the
     * "position" extra, 0 if absent.
     */
    var position = 0

    val channelModels by lazy(EmptyListSupplier.INSTANCE)

    val sublist by lazy(SubListFactory2.INSTANCE)

    val localSubList by lazy(SubListFactory.INSTANCE)

    val subBeanList = ArrayList<SubListBean>()

    /**
     * While true, onPause broadcasts a SubscriptionChangedEvent.
     */
    var subscriptionChanged = false

    /**
     * Channel index that replaceSubListItem edits; initView sets it equal to position.
     */
    var leftcurrentposition = 0

    override fun initListener() {
        leftAdapter.setListener(RecommendChannelSelectListener(this))
        rightAdapter.setListener(RecommendSubscribeListener(this))
    }

    override fun initData() {
        if (NetworkUtils.isConnected()) {
            content_Layout.visibility = View.VISIBLE
            rootStateLayout.visibility = View.GONE
            // TextUtils.isEmpty treats a null token like an empty one, so both take the
            // loadSubscriptions path; any other token refreshes the list instead.
            if (TextUtils.isEmpty(Constant.usertoken)) {
                mPresenter.loadSubscriptions()
            } else {
                mPresenter.refreshSubList(null)
            }
        } else {
            content_Layout.visibility = View.GONE
            rootStateLayout.visibility = View.VISIBLE
            // Offline: hide the content and offer a retry whose click is handled by
            // RecommendRefreshClickListener2.
            rootStateLayout.showError(R.string.tip_network_error, R.mipmap.icon_no_network, RecommendRefreshClickListener2(this))
        }

    }


    override fun initView() {
        position = intent.getIntExtra("position", 0)
        leftcurrentposition = position

        setTitle(getString(R.string.recommend_label))

        val frame: FrameBean = Constant.frame
        setHeadBg(frame.top_bg_url, titleLayout)

        mPresenter.attachView(this)

        leftList.layoutManager = LinearLayoutManager(this)
        rightlist.layoutManager = LinearLayoutManager(this)
        leftList.adapter = leftAdapter
        rightlist.adapter = rightAdapter
        (leftList.adapter as ChannelTabAdapter).setSelectedPosition(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_sub)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        if (subscriptionChanged)
            // Posted on every pause while the flag stays true, so it can be sent more than once
            // per screen.
            EventBus.getDefault().post(SubscriptionChangedEvent())
    }


    override fun showMessage(msg: String?) {
        // Offline takes priority over the message, so the disconnected text appears even when msg
        // is set; a null msg while online falls back to a fixed failure text.
        if (!NetworkUtils.isConnected()) {
            toast("网络断开")
        } else {
            if (msg == null) {
                toast("订阅失败")
            } else {
                toast(msg)
            }
        }
    }

    override fun showError(message: String) {
        if (!NetworkUtils.isConnected()) {
            toast("网络断开")
        } else {
            toast(message)
        }
    }

    override fun showEditDone() {
        content_Layout.visibility = View.GONE
        rootStateLayout.visibility = View.VISIBLE
        // Same error state as the offline branch of initData, but the retry click goes to
        // RecommendRefreshClickListener.
        rootStateLayout.showError(R.string.tip_network_error, R.mipmap.icon_no_network, RecommendRefreshClickListener(this))
    }

    override fun showSubscribedChannels(channelList: List<MediaSubscripChannelModel>) {
        // An empty list replaces both panes with the empty-subscription state.
        if (channelList.isNullOrEmpty()) {
            content_Layout.visibility = View.GONE
            rootStateLayout.visibility = View.VISIBLE
            rootStateLayout.showEmpty(R.string.tip_no_subscription,
                    R.mipmap.icon_media_empty)

        } else {
            content_Layout.visibility = View.VISIBLE
            rootStateLayout.visibility = View.GONE
            // Clears haveSub on every item of every channel; map is used only for this side
            // effect. updateRightList then restores haveSub from isSub, but only for the channel
            // being shown.
            channelList.map { itmap -> itmap.subList.map { it.haveSub = false } }
            channelModels.clear()
            channelModels.addAll(channelList)
            leftAdapter.setList(channelList)
            // Shows the channel at position; a position at or beyond the list size throws
            // IndexOutOfBoundsException.
            updateRightList(channelModels[position].subList)
        }
    }

    override fun showSubListItems(localList: ArrayList<SubListBean>) {
        // Replaces the local copy rather than appending to it.
        localSubList.clear()
        localSubList.addAll(localList)
    }

    override fun onItemSubscribed(leftPosition: Int, rightPosition: Int, bean: SubListBean) {
        // A channel without a sub-list ends the call silently; otherwise only row rightPosition is
        // redrawn.
        val subList = channelModels[leftPosition].subList ?: return
        val rightBean = subList[rightPosition]
        rightBean.isSub = true
        rightBean.haveSub = true
        subList[rightPosition] = rightBean
        rightAdapter.notifyItemChanged(rightPosition)
    }

    /**
     * Inverse of onItemSubscribed: clears both flags for the item and redraws only that row.
     */
    override fun onItemUnsubscribed(leftPosition: Int, rightPosition: Int, bean: SubListBean) {
        val subList = channelModels[leftPosition].subList ?: return
        val rightBean = subList[rightPosition]
        rightBean.isSub = false
        rightBean.haveSub = false
        subList[rightPosition] = rightBean
        rightAdapter.notifyItemChanged(rightPosition)
    }


    fun updateRightList(nodes: List<SubListBean>) {
        sublist.clear()
        sublist.addAll(nodes)
        // Re-syncs haveSub with the stored state, e.g. an item with isSub true shows haveSub true
        // even after the reset in showSubscribedChannels.
        for (bean1 in sublist) {
            bean1.haveSub = bean1.isSub
        }
        // For an empty channel the right pane shows its own empty state, and the adapter still
        // receives the empty list.
        if (sublist.isEmpty()) {
            rightState.showEmpty(R.string.tip_no_subscription,
                    R.mipmap.icon_media_empty)
        } else {
            rightState.showContent()
        }
        rightAdapter.setList(sublist)
    }


    fun replaceSubListItem(leftPosition: Int, model: SubListBean) {
        // Edits the channel at leftcurrentposition, not at leftPosition, which is the index inside
        // that channel's sub-list. No adapter is notified, so the screen changes only on a later
        // redraw.
        val mediaChannel = channelModels[leftcurrentposition]
        val subList = mediaChannel.subList
        subList[leftPosition] = model
        mediaChannel.subList = subList
        channelModels[leftcurrentposition] = mediaChannel
    }
}
