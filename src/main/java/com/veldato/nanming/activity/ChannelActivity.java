/*
 * Manages the channel-editing screen for one menu. It shows three lists: the user's channels, kept
 * in the shared Constant.listLikeChannels entry for the intent's menuid; pending channels in
 * selectedItems; and channel groups in channelTypes, which are loaded from the server.
 * selectChannel and deselectChannel move a channel between these lists and refresh all three
 * adapters, and the static applySelect/applyDeselect wrappers expose them to other code. A
 * ChannelSelectEvent from the EventBus either subscribes the channel on the server when a user
 * token exists, or stores it in a local cache under menuidstr. Leaving with Back posts a
 * ChannelRefreshEvent for the same menuid.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import com.veldato.nanming.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.ChannelRefreshEvent;
import app.model.ChannelSelectEvent;
import app.util.CacheHelper;
import app.article.adapter.ChannelEditAdapter;
import app.article.adapter.ChannelGroupAdapter;
import app.article.adapter.ChannelItemAdapter;
import app.ui.listener.ChannelAddedListener;
import app.ui.listener.ChannelCloseClickListener;
import app.ui.listener.ChannelEditListener;
import app.ui.listener.ChannelItemAddListener;
import app.ui.listener.ChannelItemClickListener;
import app.ui.listener.ChannelItemRemoveListener;
import app.ui.listener.ChannelListLoadListener;
import app.ui.listener.ChannelListToken;
import app.ui.listener.ChannelItemAddListener2;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelModel;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道管理页
 */
public class ChannelActivity extends BaseActivity {

    /**
     * selectedView shows selectedItems, myChannelsView shows the Constant.listLikeChannels entry
     * for menuid, and typeListView shows channelTypes.
     */
    public RecyclerView selectedView,//频道
            myChannelsView,//栏目
            typeListView;//频道分组
    /**
     * Cleared and filled in place rather than reassigned, because the adapter built in initView
     * was handed this list instance.
     */
    public ArrayList<ChannelItem> selectedItems = new ArrayList<>();
    public List<ChannelModel> channelTypes = new ArrayList<>();
    /**
     * Channels chosen while logged out; initData restores them from the cached JSON string under
     * menuidstr, and refresh writes them back.
     */
    public List<ChannelItem> savedChannels = new ArrayList<>();

    public TextView title;
    public LinearLayout editLayout;
    public ChannelItemAdapter selectedAdapter;
    public ChannelEditAdapter myChannelAdapter;
    public ChannelGroupAdapter typeAdapter;//频道分组适配器
    public String menuid;
    public String menuidstr;
    public Boolean isEditing;
    public TextView tv_caozuo;
    /**
     * Set in initView from whether Constant.usertoken is non-empty; refresh uses it to choose
     * between a server subscription and the local cache.
     */
    public boolean isLoggedIn;

    public static boolean isUserLoggedIn(ChannelActivity activity) {
        return activity.isLoggedIn;
    }

    /**
     * Static entry points so code that holds only the activity reference can trigger the list
     * moves.
     */
    public static void applyDeselect(ChannelActivity activity, ChannelItem channel, int position) {
        activity.deselectChannel(channel, position);
    }

    public static void applySelect(ChannelActivity activity, ChannelItem channel, int position) {
        activity.selectChannel(channel, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_edit_channel_layout);
    }

    // 将频道从我的频道移回待添加列表
    public final void selectChannel(ChannelItem channel, int position) {
        // Puts the channel back into each group whose channel_typeid matches, so it is offered
        // again in typeListView.
        for (int i = 0; i < channelTypes.size(); i++) {
            if (channel.getChannel_typeid().equals(channelTypes.get(i).getChannel_typeid())) {
                channelTypes.get(i).getChannel_list().add(channel);
            }
        }
        // position indexes the shared menu list, so it must be the position within myChannelsView;
        // for example, position 2 removes the third of my channels.
        Constant.listLikeChannels.get(menuid).remove(position);
        selectedItems.add(channel);
        editLayout.setVisibility(View.VISIBLE);
        selectedAdapter.notifyDataSetChanged();
        myChannelAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Needs the adapters and tv_caozuo created in initView.
     */
    public final void bindListeners() {
        myChannelAdapter.setClickListener(new ChannelItemClickListener(this));
        selectedAdapter.setClickListener(new ChannelItemAddListener(this));
        tv_caozuo.setOnClickListener(new ChannelEditListener(this));
    }

    @Override
    public void initListener() {
        $(R.id.iv_left).setOnClickListener(new ChannelCloseClickListener(this));
        bindListeners();
    }

    @Override
    public void initData() {
        // Clearing first means a rerun of initData does not duplicate entries.
        savedChannels.clear();
        selectedItems.clear();
        channelTypes.clear();

        // Depends on menuidstr from initView; an empty or missing cache entry leaves savedChannels
        // empty.
        String savedList = CacheHelper.getString(this, menuidstr);
        if (!TextUtils.isEmpty(savedList)) {
            Gson parser = new Gson();
            // ChannelListToken supplies the generic List<ChannelItem> type that Gson needs,
            // because a plain class literal would lose the element type.
            savedChannels.addAll(parser.<List<ChannelItem>>fromJson(savedList,
                    new ChannelListToken(this).getType()));
        }

        if (Constant.isConfiguration) {
            if (Constant.config != null) {
                setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.toobar));
            }
        }

        // The channel groups arrive asynchronously, and ChannelListLoadListener receives the
        // response.
        loadUsableChannels();
    }

    @Override
    public void initView() {
        // menuid keys the shared Constant.listLikeChannels map; menuidstr keys the local cache.
        menuid = getIntent().getStringExtra("menuid");
        menuidstr = getIntent().getStringExtra("menuidstr");
        title = (TextView) $(R.id.title);
        selectedView = (RecyclerView) $(R.id.channel_type_Items_layout);
        editLayout = (LinearLayout) $(R.id.editTagLayout);
        tv_caozuo = (TextView) $(R.id.tv_caozuo);
        myChannelsView = (RecyclerView) $(R.id.myitem);
        statefulLayout = (StatefulLayout) $(R.id.stateful);
        title.setText("频道管理");
        isEditing = false;
        if (TextUtils.isEmpty(Constant.usertoken)) {
            isLoggedIn = false;
        } else {
            isLoggedIn = true;
        }

        // The my-channels adapter is passed the shared map entry itself, so the add and remove
        // calls on Constant.listLikeChannels.get(menuid) elsewhere are what change this grid.
        myChannelAdapter = new ChannelEditAdapter(Constant.listLikeChannels.get(menuid), getApplication());
        // Three columns: for example, seven channels fill rows of 3, 3 and 1.
        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        myChannelsView.setLayoutManager(manager1);
        myChannelsView.setAdapter(myChannelAdapter);

        selectedAdapter = new ChannelItemAdapter(this, selectedItems);
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);

        selectedView.setLayoutManager(manager);
        selectedView.setAdapter(selectedAdapter);

        typeAdapter = new ChannelGroupAdapter(this, channelTypes);
        typeListView = (RecyclerView) this.findViewById(R.id.type_list);

        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        typeListView.setLayoutManager(manager2);
        typeListView.setAdapter(typeAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the Back handling so subscribers can reload channels for this menuid;
        // menuVisible is sent as false.
        ChannelRefreshEvent event = new ChannelRefreshEvent();
        event.menuid = menuid;
        event.menuVisible = false;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this synchronously on whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(ChannelSelectEvent event) {
        ChannelItem channelItem = event.getChannelItem();
        // remove(Object) relies on ChannelItem.equals to find the pending entry; if nothing
        // matches, nothing is removed.
        selectedItems.remove(channelItem);
        selectedAdapter.notifyDataSetChanged();
        if (isLoggedIn) {
            // When logged in, only the server request is made here, and ChannelAddedListener
            // handles the reply.
            subscribeChannel(channelItem);
        } else {
            // contains keeps duplicates out of the cached list, but the channel is still appended
            // to the menu list below even if it was already cached.
            if (!savedChannels.contains(channelItem)) {
                savedChannels.add(channelItem);
                CacheHelper.put(this, menuidstr, savedChannels);
            }
            Constant.listLikeChannels.get(menuid).add(channelItem);
            myChannelAdapter.notifyDataSetChanged();
        }
    }

    // 将频道从待添加列表移到我的频道
    public final void deselectChannel(ChannelItem channel, int position) {
        // Reverse of selectChannel: it adds the channel to the menu list, drops the pending entry
        // at position, and then removes the matching channelid from its group.
        Constant.listLikeChannels.get(menuid).add(channel);
        selectedItems.remove(position);
        // Hides the edit area when the last pending item goes.
        if (selectedItems.size() == 0) {
            editLayout.setVisibility(View.GONE);
        }
        selectedAdapter.setData(selectedItems);
        myChannelAdapter.setData(Constant.listLikeChannels.get(menuid));
        for (int i = 0; i < channelTypes.size(); i++) {
            if (channel.getChannel_typeid().equals(channelTypes.get(i).getChannel_typeid())) {
                // Only the first entry with the same channelid is removed; break also stops the
                // loop before the index shift caused by remove.
                for (int j = 0; j < channelTypes.get(i).getChannel_list().size(); j++) {
                    if (channel.getChannelid().equals(channelTypes.get(i).getChannel_list().get(j).getChannelid())) {
                        channelTypes.get(i).getChannel_list().remove(j);
                        break;
                    }
                }
            }
        }
        editLayout.setVisibility(View.VISIBLE);
        selectedAdapter.notifyDataSetChanged();
        myChannelAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the channel groups for menuid with a GET request.
     */
    public final void loadUsableChannels() {
        RequestParams channelParam = new RequestParams();
        channelParam.put("menuid", menuid);
        RequestUtils.getRequest(RequestUrl.getUsableChannelList, channelParam
                , new ChannelListLoadListener(this));
    }

    /**
     * Posts {"channelid": id} to the subscribe endpoint under Constant.URL; the three request
     * methods differ only in endpoint and in the listener that handles the reply.
     */
    public void subscribeChannel(final ChannelItem channel) {
        String url = Constant.URL + "app/HomePage/subscribeChannel";
        JSONObject json = new JSONObject();
        try {
            json.put("channelid", channel.getChannelid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, json, new ChannelAddedListener(this, channel));
    }

    /**
     * position is forwarded to ChannelItemAddListener2, which handles the unsubscribe reply.
     */
    public void unsubscribeChannel(final ChannelItem channel, final int position) {
        String url = Constant.URL + "app/HomePage/unsubscribeChannel";
        JSONObject json = new JSONObject();
        try {
            json.put("channelid", channel.getChannelid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, json, new ChannelItemAddListener2(this, channel, position));
    }

    /**
     * Same subscribe request as subscribeChannel, but the reply goes to ChannelItemRemoveListener
     * together with position.
     */
    public void subscribeChannelAt(final ChannelItem channel, final int position) {
        String url = Constant.URL + "app/HomePage/subscribeChannel";
        JSONObject json = new JSONObject();
        try {
            json.put("channelid", channel.getChannelid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, json, new ChannelItemRemoveListener(this, channel, position));
    }
}
