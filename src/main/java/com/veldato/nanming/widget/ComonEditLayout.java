/*
 * Builds the bar in code: a rounded comment prompt that takes the free width, two icon-and-count
 * groups for comments and likes, then the collect and share icons, all sent to one onClick. Like
 * and collect choose their request from the liked and collected flags and send it through
 * ContentApi with the type and targetid set beforehand. The flags and counts are public fields
 * that the bar itself never changes. Sharing opens a ShareView filled from the url, title, content
 * and coverPhoto fields. checkLogin gates commenting, liking and collecting on Constant.user.
 */
package com.veldato.nanming.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.CommentFailEvent;
import app.util.ContentApi;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom bar of the detail screens: a "write a comment" line, the comment count, like, collect and
 * share. The screen sets the target (setType, setTargetid), the counts and states, and the share
 * data; like and collect send the request and the screen updates the bar when the ActionEvent of
 * the result arrives. Commenting, liking and collecting need a logged-in user.
 */
public class ComonEditLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Public so the screen can set texts and icons; onClick tells the taps apart by comparing
     * against these references.
     */
    public TextView comment_txt;
    public View commentView;
    public TextView commentCountText;
    public View likeView;
    public ImageView likeIcon;
    public TextView likeCountText;
    public ImageView collection;
    public ImageView share;

    /**
     * Decide which request a tap sends, liked picking unlike or like and collected picking
     * uncollect or collect; the screen must keep them current.
     */
    public boolean liked;
    public int likeNumber;
    public boolean collected;

    /**
     * Passed to ShareView on each share tap.
     */
    public String url;
    public String title;
    public String content;
    public String coverPhoto;

    /**
     * Sent with every like, collect and comment request; set these before the user can tap.
     */
    public String type;
    public String targetid;

    public ComonEditLayout(Context context) {
        this(context, null);
    }

    public ComonEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        // 12dp on the left, 4dp on the right and 8dp above and below.
        setPadding(dp(12), padding, dp(4), padding);

        comment_txt = new TextView(context);
        comment_txt.setText("写评论...");
        comment_txt.setTextColor(Color.GRAY);
        comment_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        comment_txt.setGravity(Gravity.CENTER_VERTICAL);
        comment_txt.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable inputBackground = new GradientDrawable();
        inputBackground.setColor(Color.rgb(242, 242, 242));
        inputBackground.setCornerRadius(dp(16));
        comment_txt.setBackground(inputBackground);
        // Width 0 with weight 1 lets the prompt fill whatever the icons leave.
        addView(comment_txt, new LayoutParams(0, dp(32), 1));

        ImageView commentIcon = new ImageView(context);
        commentIcon.setImageResource(android.R.drawable.sym_action_chat);
        commentCountText = new TextView(context);
        // iconWithCount adds the group to this bar, so the call order sets the order of the
        // children.
        commentView = iconWithCount(context, commentIcon, commentCountText);

        likeIcon = new ImageView(context);
        likeIcon.setImageResource(R.mipmap.pic_home_item_number_icon);
        likeCountText = new TextView(context);
        likeView = iconWithCount(context, likeIcon, likeCountText);

        collection = new ImageView(context);
        collection.setImageResource(R.mipmap.pic_details_collect);
        addView(collection, iconParams());

        share = new ImageView(context);
        share.setImageResource(android.R.drawable.ic_menu_share);
        addView(share, iconParams());

        comment_txt.setOnClickListener(this);
        commentView.setOnClickListener(this);
        likeView.setOnClickListener(this);
        collection.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    /**
     * Puts the icon and count side by side, adds the group to the bar with a 12dp left margin and
     * returns it, so the whole group is the tap target.
     */
    private View iconWithCount(Context context, ImageView icon, TextView count) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(HORIZONTAL);
        group.setGravity(Gravity.CENTER_VERTICAL);
        group.addView(icon, new LayoutParams(dp(24), dp(24)));
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        count.setTextColor(Color.GRAY);
        count.setPadding(dp(2), 0, 0, 0);
        group.addView(count, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(12);
        addView(group, params);
        return group;
    }

    private LayoutParams iconParams() {
        LayoutParams params = new LayoutParams(dp(24), dp(24));
        params.leftMargin = dp(12);
        params.rightMargin = dp(4);
        return params;
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 1.5 is 18 + 0.5 = 18.5, which gives 18.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Content type of the target, as the server expects it ("1" article, "3" live).
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    @Override
    public void onClick(View v) {
        // Both the prompt and the comment-count group open the input.
        if (v == comment_txt || v == commentView) {
            openCommentInput();
        } else if (v == likeView) {
            if (!checkLogin()) {
                return;
            }
            // Only sends the request; liked is not flipped here, so a second tap before the screen
            // updates the flag sends the same request again.
            if (liked) {
                ContentApi.postUnlike(type, targetid);
            } else {
                ContentApi.postLike(type, targetid);
            }
        } else if (v == collection) {
            if (!checkLogin()) {
                return;
            }
            if (collected) {
                ContentApi.postUncollect(type, targetid);
            } else {
                ContentApi.postCollect(type, targetid);
            }
        } else if (v == share) {
            // A new ShareView is built for each tap.
            ShareView shareView = new ShareView(getContext());
            shareView.setShareData(url, title, content, coverPhoto);
            shareView.show(this);
        }
    }

    /**
     * Without a logged-in user the login screen opens and false is returned.
     */
    private boolean checkLogin() {
        // A null Constant.user is taken as not logged in.
        if (Constant.user == null) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Shows the comment input. Sending posts the comment for the current target; the screen hears
     * the result as CommentSuccessEvent or CommentFailEvent. An empty comment is not sent: a
     * CommentFailEvent with the reason is posted instead and the input stays open.
     */
    public void openCommentInput() {
        if (!checkLogin()) {
            return;
        }
        final EditText input = new EditText(getContext());
        input.setHint("写评论...");
        input.setMinLines(3);
        input.setGravity(Gravity.TOP | Gravity.START);
        // The positive button gets a null listener here and its real one after show: AlertDialog
        // buttons exist only once shown, and a listener set directly on the button stops the
        // dialog from closing on its own.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", null)
                .create();
        // Asks for the soft keyboard to show together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty.
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    EventBus.getDefault().post(new CommentFailEvent("评论内容不能为空"));
                    return;
                }
                ContentApi.postComment(type, targetid, text);
                // The dialog closes only after a non-empty comment has been sent.
                dialog.dismiss();
            }
        });
    }
}
