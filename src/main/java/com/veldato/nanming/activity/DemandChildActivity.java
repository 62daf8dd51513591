/*
 * Lists the videos of one channel in a RecyclerView inside a pull-to-refresh layout. initData
 * reads the channel id and title from the intent and calls refresh, which empties the shared list
 * and posts a DemandChildLoadTask. requestVideoList sends an HTTP GET whose DemandListCallback
 * reply leads to message 1 on the handler, which redraws the adapter and switches the stateful
 * view between empty and content. The adapter holds the same list object as the activity, so
 * changing it here changes the rows. Row, comment, like and collect taps go to listener classes
 * that receive the adapter and a position.
 */
package com.veldato.nanming.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.BackClickListener;
import app.ui.listener.DemandChildLoadTask;
import app.ui.listener.DemandChildRefreshListener;
import app.ui.listener.DemandCollectListener;
import app.ui.listener.DemandItemClickListener;
import app.ui.listener.DemandLikeListener;
import app.ui.listener.DemandListCallback;
import app.ui.listener.DemandOpenListener;
import app.util.DateUtils;
import app.util.SslConfig;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.DemandList;
import com.veldato.module.common.Model.DemandModel;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 点播栏目页：the videos of one on-demand channel (extra "channelid", title extra "title").
 */
public class DemandChildActivity extends BaseActivity {

    /**
     * Set from the intent in initData; a missing extra leaves it null.
     */
    public String channelId;
    public DemandList list;
    /**
     * Shared with the adapter by reference; change it only with clear or add, because reassigning
     * it would leave the adapter showing the old list.
     */
    public List<DemandModel> demandList = new ArrayList<>();

    public TextView title;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public DemandChildAdapter adapter;

    /**
     * Message 1 (sent by DemandListCallback): the list has new items.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
                // A reply with no items shows the empty state instead of a blank list.
                if (demandList.size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        }
    };

    /**
     * These static accessors let the listener and callback classes read the activity's handler,
     * refresh layout and the inherited network flag.
     */
    public static Handler getHandler(DemandChildActivity activity) {
        return activity.handler;
    }

    public static SmartRefreshLayout getRefreshLayout(DemandChildActivity activity) {
        return activity.refreshLayout;
    }

    public static boolean isNetConnected(DemandChildActivity activity) {
        return activity.mNetConnected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout. refresh uses the adapter, so initView must have run before
        // initData.
        setContentView(R.layout.activity_demandchild);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        title = $(R.id.title);
        // statefulLayout is inherited, not declared here; this assignment gives the base class's
        // show methods their view.
        statefulLayout = $(R.id.stateful);
        refreshLayout = $(R.id.refreshLayout);
        recyclerView = $(R.id.recyclerView);
        // The adapter gets demandList itself, not a copy.
        adapter = new DemandChildAdapter(this, demandList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        $(R.id.back).setOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(new DemandChildRefreshListener(this));
    }

    @Override
    public void initData() {
        channelId = getIntent().getStringExtra("channelid");
        // A missing title extra sets null text on the header.
        title.setText(getIntent().getStringExtra("title"));
        refresh();
    }

    /**
     * 下拉刷新：clears the list and asks for the channel's videos again.
     */
    public void refresh() {
        // The list is cleared and the adapter told at once, so no row points past the end while
        // the reload is pending. The load is posted, so it runs after the current main-thread
        // work.
        demandList.clear();
        adapter.notifyDataSetChanged();
        handler.post(new DemandChildLoadTask(this));
    }

    /**
     * 请求点播视频列表
     */
    public void requestVideoList(String channelId) {
        String url = Constant.URL + "app/onDemand/getDemandVideoList?channelId=" + channelId;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new client is built for every request, using the socket factory, trust manager and
        // hostname verifier from SslConfig.
        builder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        builder.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // Both headers come from static fields in Constant and are read at the moment of the call.
        requestBuilder.addHeader("appKey", Constant.appKey);
        requestBuilder.addHeader("token", Constant.usertoken);
        requestBuilder.url(url);
        // enqueue returns at once; OkHttp delivers the reply on a worker thread. The callback also
        // gets "demandList" joined with the channel id, e.g. "demandList12" for id 12.
        client.newCall(requestBuilder.build()).enqueue(new DemandListCallback(this, "demandList" + channelId));
    }

    /**
     * The request callback runs on a network thread.
     */
    @Override
    public void showOffLine() {
        // Wrapping super in runOnUiThread lets any thread call this while the view change still
        // happens on the main thread.
        runOnUiThread(() -> super.showOffLine());
    }

    public void toLogin() {
        // Opens the login screen on top of this one without finishing it.
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Binds each DemandModel to a row from audioandvideo_item_left. The listener classes receive
     * the adapter, not the activity, so the static and instance getters expose the activity and
     * the list to them.
     */
    public static class DemandChildAdapter extends RecyclerView.Adapter<DemandChildAdapter.DemandViewHolder> {
        public final DemandChildActivity activity;
        public final List<DemandModel> demandList;

        public DemandChildAdapter(DemandChildActivity activity, List<DemandModel> demandList) {
            this.activity = activity;
            this.demandList = demandList;
        }

        public static Context getContext(DemandChildAdapter adapter) {
            return adapter.activity;
        }

        public static List<DemandModel> getDemandList(DemandChildAdapter adapter) {
            return adapter.demandList;
        }

        public Context getContext() {
            return activity;
        }

        public List<DemandModel> getList() {
            return demandList;
        }

        @Override
        public int getItemCount() {
            return demandList.size();
        }

        @NonNull
        @Override
        public DemandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent and false takes the parent's layout params without adding
            // the view; the RecyclerView attaches it later.
            return new DemandViewHolder(LayoutInflater.from(activity).inflate(R.layout.audioandvideo_item_left, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DemandViewHolder holder, int position) {
            DemandModel demand = demandList.get(position);
            holder.title.setText(demand.getTitle());
            holder.time.setText(DateUtils.formatDateMinute(demand.getUpdatetime()));
            // The + "" turns the counts into text, because an int passed straight to setText is
            // taken as a string resource id.
            holder.comment.setText(demand.getCommentNumber() + "");
            holder.dianzan.setText(demand.getLikeNumber() + "");
            // Rows that are not pinned set the label to GONE, so a recycled row does not keep it
            // from an earlier item.
            holder.istop.setVisibility(demand.isTop() ? View.VISIBLE : View.GONE);
            // Glide loads the cover picture into the row's image without blocking the bind.
            Glide.with(activity).load(demand.getCover_photo()).into(holder.videopic);
            // Same icons as DemandLikeListener / DemandCollectListener use.
            holder.likeImage.setImageResource(demand.isWhetherLike() ? R.mipmap.comon_like_select : R.mipmap.common_like);
            holder.collection.setImageResource(demand.isWhetherCollect() ? R.mipmap.collection_select : R.mipmap.collection);
            // Listeners are made anew on each bind with the current position, since recycled rows
            // move between positions. The like and collect listeners also get the holder so they
            // can change its icons.
            holder.itemView.setOnClickListener(new DemandItemClickListener(this, position));
            holder.commentLayout.setOnClickListener(new DemandOpenListener(this, position));
            holder.likeLayout.setOnClickListener(new DemandLikeListener(this, position, holder));
            holder.collection.setOnClickListener(new DemandCollectListener(this, position, holder));
        }

        public static class DemandViewHolder extends RecyclerView.ViewHolder {
            public ImageView videopic;
            public TextView title;
            public TextView time;
            public TextView comment;
            public TextView dianzan;
            public TextView istop;
            public ImageView likeImage;
            public ImageView collection;
            public View commentLayout;
            public View likeLayout;

            public DemandViewHolder(View itemView) {
                super(itemView);
                videopic = (ImageView) itemView.findViewById(R.id.videopic);
                title = (TextView) itemView.findViewById(R.id.title);
                time = (TextView) itemView.findViewById(R.id.living_time);
                comment = (TextView) itemView.findViewById(R.id.comment);
                dianzan = (TextView) itemView.findViewById(R.id.living_dianzan);
                istop = (TextView) itemView.findViewById(R.id.istop);
                likeImage = (ImageView) itemView.findViewById(R.id.like_img);
                collection = (ImageView) itemView.findViewById(R.id.collection);
                commentLayout = itemView.findViewById(R.id.comment_layout);
                likeLayout = itemView.findViewById(R.id.like_layout);
            }
        }
    }
}
