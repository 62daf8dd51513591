/*
 * A bottom popup share panel that works out which of WeChat, QQ and Weibo are installed and
 * configured, then builds a five-column grid of share targets followed by copy-link and text-size
 * entries. When the global config is missing, it is restored from a cached JSON string before the
 * app IDs are read. Callers set the payload with setShareData and then call show. A grid tap
 * reaches onShareSelected, which sends url, title, content and imageUrl to per-platform helper
 * singletons. When an image URL is set, the WeChat and Weibo shares first load it as a bitmap
 * through Glide and hand it to a callback object that holds this view, which is why the handles,
 * the popup and the payload are public fields.
 */
package com.veldato.nanming.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import app.util.BitmapUtils;
import app.util.QqShareHelper;
import app.util.CacheHelper;
import app.util.WeiboShareHelper;
import app.util.WxShareHelper;
import app.events.ResultEventPoster;
import app.article.adapter.ShareAdapter;
import app.main.client.widget.OnPopupDismissListener;
import app.main.client.widget.OnSeekBarTouchListener;
import app.main.client.widget.WeiboThumbCallback;
import app.main.client.widget.WxThumbCallback;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import com.veldato.module.common.Model.ConfigNew;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.ShareModel;
import com.veldato.module.common.widget.CustomSeekbar;
import com.veldato.nanming.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends ConstraintLayout implements View.OnClickListener, ShareAdapter.ShareListener {


    public Context mContext;
    public RecyclerView recycleView;
    public ConstraintLayout contentlayout;
    public CustomSeekbar seekbar;
    /**
     * Filled once by init, in display order: platform entries, then disabled padding, then copy
     * link and text size.
     */
    public List<ShareModel> list = new ArrayList<>();
    public ShareAdapter adapter;
    public PopupWindow popupWindow;

    /**
     * Computed once at construction and never refreshed, so an app installed while this view
     * exists is not picked up.
     */
    public boolean weiboInstalled;
    public boolean wechatInstalled;
    public boolean qqInstalled;

    /**
     * Share payload, null until setShareData runs; a null imageUrl switches WeChat and Weibo to
     * the path that does not load an image.
     */
    public String url;
    public String title;
    public String content;
    public String imageUrl;
    /**
     * wxApi and qqApi stay null when the matching app ID was empty during init.
     */
    public IWXAPI wxApi;
    public Tencent qqApi;
    /**
     * Found by unwrapping the constructor context; null when that context chain holds no Activity.
     */
    public Activity activity;
    public WbShareHandler weiboShareHandler;
    public IUiListener listener;


    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }


    /**
     * The install checks and config loading must run before the list is built, because every
     * platform entry depends on both an install flag and a non-empty app ID.
     */
    public final void init(Context context) {
        wechatInstalled = isWeChatInstalled(mContext);
        qqInstalled = isQqInstalled(mContext);
        weiboInstalled = isWeiboInstalled(mContext);

        View view = View.inflate(context, R.layout.share_layout, this);
        recycleView = view.findViewById(R.id.rv_share);
        contentlayout = view.findViewById(R.id.contentlayout);
        seekbar = view.findViewById(R.id.seekbar);
        view.findViewById(R.id.bt_cancel).setOnClickListener(this::onClick);
        recycleView.setLayoutManager(new GridLayoutManager(context, 5));

        // Constant.config is shared process-wide. If it is absent and the cached "allInfo" string
        // is empty, a toast is shown and the IDs below keep whatever values they already had.
        if (Constant.config == null) {
            String allInfo = CacheHelper.getString(mContext, "allInfo", null);
            if (TextUtils.isEmpty(allInfo)) {
                Toast.makeText(context, "还没有完成分享配置", Toast.LENGTH_SHORT).show();
            } else {
                Constant.config = new Gson().fromJson(allInfo, ConfigNew.class);
            }
        }

        // Copying into the Constant globals overwrites values that other code may read later.
        if (Constant.config != null) {
            Constant.WEICHAT_APPID = Constant.config.getWeixinAppID();
            Constant.QQ_appid = Constant.config.getQqAPPID() ;
            Constant.WEIBOAPPID = Constant.config.getWeiboAPPID();
            Constant.WEIBOAPPKEY =Constant.config.getWeiboAppKey();
        }
        // Each platform pair is added only when its app is installed and its ID is non-empty, so
        // the enabled flag passed here is always true.
        if (wechatInstalled && !TextUtils.isEmpty(Constant.WEICHAT_APPID)) {
            list.add(new ShareModel(R.string.share_wx_friend, R.drawable.ic_share_moments, ShareModel.ShareType.WXFRIEND, wechatInstalled && !TextUtils.isEmpty(Constant.WEICHAT_APPID)));
            list.add(new ShareModel(R.string.share_wx, R.drawable.ic_share_wechat, ShareModel.ShareType.WX, wechatInstalled && !TextUtils.isEmpty(Constant.WEICHAT_APPID)));
        }

        if (qqInstalled && !TextUtils.isEmpty(Constant.QQ_appid)) {
            list.add(new ShareModel(R.string.share_qq, R.drawable.ic_share_qq, ShareModel.ShareType.QQ, qqInstalled && !TextUtils.isEmpty(Constant.QQ_appid)));
            list.add(new ShareModel(R.string.share_qzone, R.drawable.ic_share_qzone, ShareModel.ShareType.QQKJ, qqInstalled && !TextUtils.isEmpty(Constant.QQ_appid)));
        }

        // The Weibo entry is gated on WEIBOAPPKEY, not on WEIBOAPPID.
        if (weiboInstalled && !TextUtils.isEmpty(Constant.WEIBOAPPKEY)) {
            list.add(new ShareModel(R.string.share_wb, R.drawable.ic_share_weibo, ShareModel.ShareType.WB, weiboInstalled && !TextUtils.isEmpty(Constant.WEIBOAPPKEY)));
        }
        // Example: with only WeChat available, size is 2 and three disabled entries are added, so
        // copy link and text size start the second row. With size 0, no padding is added and those
        // two entries fill the first row.
        int size = list.size();
        // pad the first row up to five cells with disabled entries
        if (size != 0 && size < 5) {
            for (int i = 0; i < 5 - size; i++) {
                list.add(new ShareModel(R.string.share_wb, R.drawable.ic_share_weibo, ShareModel.ShareType.WB, false));
            }
        }

        // These two entries are always added and always enabled, whatever the install or config
        // state.
        list.add(new ShareModel(R.string.share_copy_link, R.drawable.ic_share_copy_link, ShareModel.ShareType.COPYTEXT, true));
        list.add(new ShareModel(R.string.share_text_size, R.drawable.ic_share_text_size, ShareModel.ShareType.TEXTSIZE, true));

        adapter = new ShareAdapter(list, context);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new GridDividerDecoration(mContext, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.line)));
        adapter.setListener(this);
        //        初始化
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // View.inflate with a root returns that root, so the content view is this ShareView
        // itself.
        popupWindow.setContentView(view);
        popupWindow.update();
        popupWindow.setOnDismissListener(new OnPopupDismissListener(this));
        if (!TextUtils.isEmpty(Constant.WEICHAT_APPID))
            wxApi = WXAPIFactory.createWXAPI(context, Constant.WEICHAT_APPID, false);
        if (!TextUtils.isEmpty(Constant.QQ_appid))
            qqApi = Tencent.createInstance(Constant.QQ_appid, getContext());

        activity = findActivity(getContext());
        // Result listener handed to QqShareHelper for both the QQ and the Qzone shares.
        listener = new ResultEventPoster();

        // The Weibo SDK is installed only when WEBAPPKEY is non-empty. The share handler below is
        // still built and registered with the found activity in either case.
        if (!TextUtils.isEmpty(Constant.WEBAPPKEY))
            WbSdk.install(mContext, new AuthInfo(mContext, Constant.WEBAPPKEY, "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write"));
        if (weiboShareHandler == null)
            weiboShareHandler = new WbShareHandler(activity);
        weiboShareHandler.registerApp();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; grid taps arrive through onShareSelected instead.
        switch (v.getId()) {
            case R.id.bt_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onShareSelected(ShareModel model) {
        // WX passes kind 1 and WXFRIEND passes kind 0 to shareToWeChat. WB does not dismiss here,
        // because shareToWeibo dismisses on its no-image path and hands the image path to
        // WeiboThumbCallback.
        switch (model.getShareType()) {
            case WX:
                shareToWeChat(1);
                popupWindow.dismiss();
                break;
            case WXFRIEND:
                shareToWeChat(0);
                popupWindow.dismiss();
                break;

            case WB:
                shareToWeibo();
                break;
            case QQKJ:
                shareToQqZone();
                popupWindow.dismiss();
                break;
            case QQ:
                shareToQq();
                popupWindow.dismiss();
                break;
            // The popup stays open; the grid is hidden and the seekbar is shown with four size
            // labels, starting at the cached level.
            case TEXTSIZE:
                seekbar.setVisibility(View.VISIBLE);
                ArrayList<String> list = new ArrayList<>();
                list.add("小");
                list.add("中");
                list.add("大");
                list.add("最大");
                seekbar.setLabels(list);
                seekbar.setProgress(getProgress());
                seekbar.setResponseOnTouch(new OnSeekBarTouchListener(this));
                contentlayout.setVisibility(View.GONE);

                break;
            // No LIGHTMODE entry is created in init, so this case only runs for models added
            // elsewhere.
            case LIGHTMODE:
                popupWindow.dismiss();
                break;
            case COPYTEXT:
                // The clipboard service is looked up on first copy and cached in the field for
                // later copies.
                if (clipboardManager == null) {
                    clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                }
                ClipData clip = ClipData.newPlainText("link", this.url);
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(mContext, "链接已复制", Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
                break;
        }
    }

    public ClipboardManager clipboardManager;


    /**
     * Maps the cached "textfont" string "1" to "4" onto seekbar positions 0 to 3; for example, "3"
     * gives 2. A null, "1" or any other value gives 0.
     */
    private int getProgress() {
        String fontsize = CacheHelper.getString(getContext(), "textfont", null);
        int zero = 0;
        if (fontsize == null) return zero;
        switch (fontsize) {
            case "1":
                break;
            case "2":
                zero = 1;
                break;
            case "3":
                zero = 2;
                break;
            case "4":
                zero = 3;
                break;
        }
        return zero;
    }

    /**
     * The QQ entry appears only when QQ_appid was non-empty, which is also the condition under
     * which qqApi was created.
     */
    public final void shareToQq() {
        QqShareHelper.getInstance().shareToQq(activity, url, title, content, imageUrl, qqApi, listener);
    }

    public final void shareToQqZone() {
        QqShareHelper.getInstance().shareToQzone(activity, url, title, content, imageUrl, qqApi, listener);
    }

    /**
     * With an image, both the share and the dismiss are left to WeiboThumbCallback once Glide
     * delivers the bitmap; without one, the share happens at once.
     */
    public final void shareToWeibo() {
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).asBitmap().into(new WeiboThumbCallback(this));
        } else {
            WeiboShareHelper.getInstance().share(url, title, content, weiboShareHandler);
            popupWindow.dismiss();
        }
    }

    /**
     * Call this before show. It replaces all four fields, including with null, so a null imageUrl
     * turns off image loading for the next share.
     */
    public void setShareData(String url, String title, String content, String imageUrl) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    /**
     * kind is passed straight through to WxShareHelper. Without an image URL, the round launcher
     * icon, merged onto a background by BitmapUtils.mergeBg, serves as the thumbnail. Exceptions
     * are only printed, and onShareSelected still dismisses afterwards.
     */
    public final void shareToWeChat(int kind) {
        try {
            if (imageUrl != null) {
                Glide.with(mContext).load(imageUrl).asBitmap().into(new WxThumbCallback(this, kind));
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
                bitmap = BitmapUtils.mergeBg(bitmap);
                WxShareHelper.getInstance().share(url, bitmap, title, content, imageUrl, kind, wxApi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Guarded so that a call while the popup is hidden does nothing.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The popup is placed at the bottom of the window, located through the given parent view.
     */
    public void show(View parent) {
        // The parent view only supplies the window to attach to; the popup spans the full width at
        // the bottom edge with no offset.
        popupWindow.update();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Walks ContextWrapper base contexts recursively and returns the first Activity found, or null
     * when the chain ends without one.
     */
    public final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 判断是否存在qq
     */
    public final boolean isQqInstalled(Context context) {
        // A linear scan over every installed package for an exact package-name match; a null list
        // counts as not installed.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 判断是否存在微信
     */
    public final boolean isWeChatInstalled(Context context) {
        // Same scan as isQqInstalled, matching the WeChat package name.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 判断是否存在微博
     *
     * @param context ：上下文
     * @return ：true安装，false未安装
     */
    public final boolean isWeiboInstalled(Context context) {
        // Same scan again, matching the Weibo package name.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;

    }
}
