/*
 * Shows the activities the user has joined as a list of names, or opens the login screen when no
 * user is signed in. initData starts a plain thread running MyJoinReloadTask. requestMyActivities
 * sends a GET with appKey and token headers through a new OkHttpClient configured from SslConfig
 * and passes the response to MyJoinCallback. initView does not create the adapter: it stays null
 * until setAdapter stores one, and setJoinList can replace the list instance. MyJoinHandler is
 * built with this activity, and the static accessors give the listener and callback classes the
 * adapter, list, RecyclerView and handler.
 */
package com.veldato.nanming.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.SslConfig;
import app.ui.listener.FinishClickListener;
import app.ui.listener.JoinItemOpenClick;
import app.ui.listener.MyJoinCallback;
import app.ui.listener.MyJoinHandler;
import app.ui.listener.MyJoinReloadTask;

import com.veldato.module.common.Model.AppActivityVoListBean;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyJoinActivity extends BaseActivity {
    public RecyclerView recyclerView;
    /**
     * Null until setAdapter stores an adapter; nothing in initView creates one.
     */
    public JoinAdapter adapter;
    /**
     * Starts empty, and setJoinList can swap in another instance, so a reference taken earlier may
     * point to the old list.
     */
    public List<AppActivityVoListBean> joinList = new ArrayList<>();
    public ImageView back;
    public TextView title;
    /**
     * Created with this activity when the activity object is constructed, and handed out through
     * getHandler.
     */
    public Handler handler = new MyJoinHandler(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_join);
    }

    @Override
    public void initData() {
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.TitleLayout));
        }
        // A new thread starts each time initData runs, so the task's work runs off the main
        // thread.
        new Thread(new MyJoinReloadTask(this)).start();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) $(R.id.activity_recycle);
        back = (ImageView) $(R.id.back);
        title = (TextView) $(R.id.title);
        title.setText("我的活动");
    }

    public void requestMyActivities() {
        // With no user, no request is sent and LoginActivity is started on top of this screen.
        if (Constant.user == null) {
            startLoginActivity();
        } else {
            // A new client is built on every call, using the socket factory, trust manager and
            // hostname verifier from SslConfig.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
            builder.hostnameVerifier(SslConfig.getHostnameVerifier());
            OkHttpClient client = builder.build();
            // The path is appended directly, so Constant.URL must end with a slash for the URL to
            // be valid.
            String url = Constant.URL+"app/personCenter/myActivity";
            Request.Builder req = new Request.Builder();
            req.addHeader("appKey", Constant.appKey);
            req.addHeader("token", Constant.usertoken);
            req.url(url);
            // enqueue returns at once; MyJoinCallback runs later on an OkHttp worker thread, not
            // the main thread.
            client.newCall(req.build()).enqueue(new MyJoinCallback(this));
        }
    }

    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    // Accessors used by the listener and callback classes
    public static JoinAdapter getAdapter(MyJoinActivity activity) {
        return activity.adapter;
    }

    public static List<AppActivityVoListBean> getJoinList(MyJoinActivity activity) {
        return activity.joinList;
    }

    public static RecyclerView getRecyclerView(MyJoinActivity activity) {
        return activity.recyclerView;
    }

    public static Handler getHandler(MyJoinActivity activity) {
        return activity.handler;
    }

    public static JoinAdapter setAdapter(MyJoinActivity activity, JoinAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static List<AppActivityVoListBean> setJoinList(MyJoinActivity activity, List<AppActivityVoListBean> joinList) {
        activity.joinList = joinList;
        return joinList;
    }

    /**
     * As an inner class, each instance also holds the enclosing activity; it shows the list passed
     * to its constructor.
     */
    public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.JoinViewHolder> {
        public List<AppActivityVoListBean> items;
        public Context context;

        public JoinAdapter(Context context, List<AppActivityVoListBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public JoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
            return new JoinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(JoinViewHolder holder, final int position) {
            holder.activity_txt.setText(items.get(position).getActivity_name());
            // The click listener receives the adapter and the position captured at bind time.
            holder.itemView.setOnClickListener(new JoinItemOpenClick(this,position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            if (items==null){
                return 0;
            }else{
                return items.size();
            }
        }

        public class JoinViewHolder extends RecyclerView.ViewHolder {
            public TextView activity_txt;

            public JoinViewHolder(View itemView) {
                super(itemView);
                // The text view is looked up once per holder and reused on every bind.
                activity_txt = (TextView) itemView.findViewById(R.id.activity_txt);
            }
        }
    }
}
