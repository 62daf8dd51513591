/*
 * Channel-management screen for on-demand content. It shows a four-column grid of the user's
 * on-demand channels, backed by the shared Constant.demandChannel list, and a grid of pending
 * items. Channel loading runs on a background thread through ChannelLoadTask, and a
 * DemandChannelHandler is created for the activity. Each ChannelSelectEvent from the EventBus
 * sends a subscribe request directly through OkHttp with the app key and user token as headers,
 * and AddChannelCallback handles the reply. On destroy it posts a DemandChannelLoadedEvent with
 * enabled false before unregistering.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import android.os.Handler;
import com.veldato.nanming.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.ChannelSelectEvent;
import app.model.DemandChannelLoadedEvent;
import app.article.adapter.ChannelEditAdapter;
import app.article.adapter.ChannelGroupAdapter;
import app.article.adapter.ChannelItemAdapter;
import app.ui.listener.ChannelLoadTask;
import app.ui.listener.DemandChannelCloseListener;
import app.ui.listener.DemandChannelHandler;
import app.ui.listener.AddChannelCallback;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelModel;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播业务所需要的频道管理页
 */

public class DemandChannelActivity extends BaseActivity {

    public RecyclerView selectedView,//频道
            myChannelsView,//栏目
            typeListView;//频道分组
    public ArrayList<ChannelItem> selectedItems = new ArrayList<>();
    public List<ChannelModel> channelTypes = new ArrayList<>();

    public LinearLayout editLayout;
    public ChannelItemAdapter selectedAdapter;
    public ChannelEditAdapter myChannelAdapter;
    public ChannelGroupAdapter typeAdapter;//频道分组适配器
    public Boolean isEditing;
    public TextView tv_caozuo, title;
    /**
     * Created with the activity object, before onCreate runs, and exposed through getHandler.
     */
    public Handler handler = new DemandChannelHandler(this);

    /**
     * isNetConnected and isNetAvailable both report mNetConnected.
     */
    public static boolean isNetConnected(DemandChannelActivity activity) {
        return activity.mNetConnected;
    }

    public static Handler getHandler(DemandChannelActivity activity) {
        return activity.handler;
    }

    public static boolean isNetAvailable(DemandChannelActivity activity) {
        return activity.mNetConnected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_edit_channel_layout);
    }

    @Override
    public void onDestroy() {
        // Posted while this activity is still registered and before super.onDestroy runs.
        DemandChannelLoadedEvent event = new DemandChannelLoadedEvent();
        event.enabled = false;
        EventBus.getDefault().post(event);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        $(R.id.iv_left).setOnClickListener(new DemandChannelCloseListener(this));
    }

    @Override
    public void initData() {
        // Only the pending items are cleared; the my-channels grid shows the shared
        // Constant.demandChannel list, which is left as is.
        selectedItems.clear();
        showContent();
        loadChannels();
    }

    @Override
    public void initView() {
        selectedView = (RecyclerView) $(R.id.channel_type_Items_layout);
        editLayout = (LinearLayout) $(R.id.editTagLayout);
        tv_caozuo = (TextView) $(R.id.tv_caozuo);
        title = (TextView) $(R.id.title);
        title.setText("频道管理");
        statefulLayout = (StatefulLayout) $(R.id.stateful);
        isEditing = false;
        myChannelsView = (RecyclerView) $(R.id.myitem);
        // Four columns here, against three on the regular channel screen; for example, nine
        // channels fill rows of 4, 4 and 1.
        myChannelAdapter = new ChannelEditAdapter(Constant.demandChannel, getApplication());
        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 4);
        myChannelsView.setLayoutManager(manager1);
        myChannelsView.setAdapter(myChannelAdapter);

        selectedAdapter = new ChannelItemAdapter(this, selectedItems);
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);

        selectedView.setLayoutManager(manager);
        selectedView.setAdapter(selectedAdapter);

        if (Constant.isConfiguration) {
            if (Constant.config != null) {
                setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.toobar));
            }
        }
    }

    /**
     * 加载点播频道列表
     */
    public final void loadChannels() {
        // Starts a new thread on every call, so ChannelLoadTask runs off the main thread.
        new Thread(new ChannelLoadTask(this)).start();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(ChannelSelectEvent event) {
        ChannelItem channelItem = event.getChannelItem();
        // Unlike the regular channel screen, no local list changes here and login is not checked;
        // the request carries whatever Constant.usertoken holds.
        subscribeDemand(channelItem);
    }

    /**
     * 订阅点播频道
     */
    public void subscribeDemand(final ChannelItem channel) {
        String url = Constant.URL + "app/onDemand/subscribe";
        JSONObject json = new JSONObject();
        try {
            json.put("channelid", channel.getChannelid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the {"channelid": id} object as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        // Builds a new OkHttpClient with default settings for each call; enqueue runs the request
        // asynchronously, and OkHttp invokes AddChannelCallback on a background thread, not the
        // main thread.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        OkHttpClient okhttpclient = httpClientBuilder.build();
        okhttpclient.newCall(request).enqueue(new AddChannelCallback(this, channel));
    }
}
