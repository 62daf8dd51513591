/*
 * Shows one special topic passed in the launching Intent. initView reads the SpecialTopic extra,
 * sets the title and builds a vertical CommunityArticleAdapter over the shared articles list with
 * fixed template ids. initData styles the header and tag, loads the topic image and fetches the
 * first page, and initListener attaches the back and refresh/load-more listeners. Paging state
 * lives in pageNo, which loadArticles sends with a page size of 10; static helpers let other
 * classes read or change pageNo, articles, adapter and refreshLayout of an instance. initView must
 * run first, since initData dereferences topic, tagView and topic_img.
 */
package com.veldato.nanming.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.ui.listener.SpecialTopicCloseListener;
import app.ui.listener.SpecialTopicRefreshListener;
import app.ui.listener.SpecialTopicLoadListener;
import app.article.adapter.CommunityArticleAdapter;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.LiveAudioOrVideoTemplate;
import com.veldato.module.common.Model.OutLinkTemplate;
import com.veldato.module.common.Model.PictureArticleTemplate;
import com.veldato.module.common.Model.PictureandTextTemplate;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.module.common.Model.VideoorAudioTemplate;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialTopicActivity extends BaseActivity implements View.OnClickListener {


    public SpecialTopic topic;
    public RecyclerView recyclerView;
    public CommunityArticleAdapter adapter;
    public TextView tagView;
    public ImageView topic_img;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page index sent with every loadArticles call, starting at 1; changed from outside through
     * setPageNo and nextPageNo.
     */
    public int pageNo = 1;
    /**
     * Shared by reference with the adapter, so changes show only after the adapter is notified.
     */
    public List<Article> articles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialtopic);
    }

    @Override
    public void initData() {


        // The header background is applied only when configuration is enabled and has been loaded.
        if (Constant.isConfiguration && Constant.config != null) {
            //       配置头部背景
            String bg = Constant.frame.getTop_bg_url();

            setHeadBg(bg, (RelativeLayout) $(R.id.topbglayout));
        }
        // Raised above its siblings so the tag stays drawn over the topic image loaded next.
        tagView.bringToFront();
        // Loaded as a bitmap straight into topic_img, with no fallback image.
        Glide.with(this).load(topic.getSpecial_head_url()).asBitmap().into(topic_img);

        if (Constant.isConfiguration && Constant.config != null) {
            // The cast requires the tag view's background to be a GradientDrawable, or
            // ClassCastException is thrown; the 1-pixel stroke and the text share the configured
            // special-icon color.
            GradientDrawable drawable = (GradientDrawable) tagView.getBackground();
            drawable.setStroke(1, Color.parseColor(Constant.content.getSpecial_icon_color()));
            tagView.setTextColor(Color.parseColor(Constant.content.getSpecial_icon_color()));
        }
        // Sends whatever pageNo holds, 1 on first start.
        loadArticles();
    }

    @Override
    public void initListener() {
        //返回按钮
        $(R.id.back).setOnClickListener(new SpecialTopicCloseListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new SpecialTopicRefreshListener(this));
    }


    /**
     * Click handling is empty; the back button gets its own listener in initListener.
     */
    @Override
    public void onClick(View view) {
    }

    public void loadArticles() {
        String url = Constant.URL + "/app/HomePage/pageNewsSpecialList";
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException while filling the body is only printed, and the request is still
            // posted.
            jsonObject.put("specialid", topic.getSpecialid());
            // Page size is always 10; only pageNo differs between calls.
            jsonObject.put("pageSize", 10);
            jsonObject.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jsonObject, new SpecialTopicLoadListener(this));

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) $(R.id.articlerecyclerView);
        statefulLayout = (StatefulLayout) $(R.id.stateful_layout);
        tagView = (TextView) $(R.id.tag_title);
        topic_img = (ImageView) $(R.id.topic_img);
        refreshLayout = (SmartRefreshLayout) $(R.id.refreshLayout);
        // The Intent must carry a SpecialTopic under Constant.topickey; otherwise topic is null
        // and the next line throws NullPointerException.
        topic = (SpecialTopic) getIntent().getSerializableExtra(Constant.topickey);

        ((TextView) $(R.id.title)).setText(topic.getSpecial_name());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A locally built ChannelItem supplies CommunityArticleAdapter with one template id per
        // item kind: article, video, live, picture and outside link.
        ChannelItem item = new ChannelItem();
        item.setTemplateid_article(PictureandTextTemplate.LCRP1);
        item.setTemplateid_video(VideoorAudioTemplate.LTPBC);
        item.setTemplateid_live(LiveAudioOrVideoTemplate.LTPBC);
        item.setTemplateid_picture(PictureArticleTemplate.TCBP3);
        item.setTemplateid_outside(OutLinkTemplate.EBC);
        adapter = new CommunityArticleAdapter(articles, this,item);
        recyclerView.setAdapter(adapter);

        // Nested scrolling is turned off, so the list does not take part in nested scroll with its
        // parent layouts.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static SmartRefreshLayout getRefreshLayout(SpecialTopicActivity context) {
        return context.refreshLayout;
    }

    public static List getArticles(SpecialTopicActivity context) {
        return context.articles;
    }

    public static CommunityArticleAdapter getAdapter(SpecialTopicActivity context) {
        return context.adapter;
    }

    /**
     * Assigns and returns the new value; setPageNo(ctx, 1) resets paging to the first page and
     * returns 1.
     */
    public static int setPageNo(SpecialTopicActivity context, int pageNo) {
        return context.pageNo = pageNo;
    }

    /**
     * Reports the mNetConnected flag held by the BaseActivity superclass.
     */
    public static boolean isNetConnected(SpecialTopicActivity context)
    {return context.mNetConnected;}

    public static SpecialTopic getTopic(SpecialTopicActivity context) {
        return context.topic;
    }


    public static int nextPageNo(SpecialTopicActivity context) {
        // Post-increment: with pageNo 2 it returns 2 and leaves pageNo at 3.
        int i = context.pageNo++;
        return i;
    }

}
