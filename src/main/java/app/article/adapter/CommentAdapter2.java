/*
 * Lists the user's comments in a RecyclerView, one row per CommentBean, each showing the commented
 * article plus the comment text and time. getItemViewType picks a layout from the article's
 * content type. onCreateViewHolder inflates it into an ArticleViewHolder for most types, or a
 * VideoViewHolder for video, audio and live types. onBindViewHolder fills the row and attaches the
 * click, collect, like and delete listeners, which reach back into the adapter through its static
 * accessors. Deleting runs through showDeleteDialog and then removeComment, which posts the
 * request to the server.
 */
package app.article.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.CommentBean;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.nanming.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DateUtils;

public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The four view type ids only need to differ from one another, because onCreateViewHolder
     * compares the viewType it receives against these same fields.
     */
    public final int viewTypeImages = 4;
    public final int viewTypeArticle = 8;
    public final int viewTypeOutLink = 12;
    public final int viewTypeVideo = 9;

    /**
     * May be null, in which case getItemCount reports zero rows. Every bound position reads its
     * CommentBean from here.
     */
    public List<CommentBean> commentList;
    public Context context;


    public CommentAdapter2(List<CommentBean> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    // Accessors used by the item listeners.
    public static Context getContext(CommentAdapter2 adapter) {
        return adapter.context;
    }

    public static List<CommentBean> getCommentList(CommentAdapter2 adapter) {
        return adapter.commentList;
    }




    /**
     * Shared by the images, article, out-link and fallback layouts. The fields that a layout lacks
     * come back null from findViewById.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView article_title;
        public ImageView coverImage;
        public TextView topView;
        public TextView comment;
        public TextView time;
        public RecyclerView innerRecycler;
        public TextView original;
        public TextView content;
        public TextView commenttime;
        public ImageView delete;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            article_title = (TextView) itemView.findViewById(R.id.article_title);
            topView = (TextView) itemView.findViewById(R.id.top);
            comment = (TextView) itemView.findViewById(R.id.comment);
            time = (TextView) itemView.findViewById(R.id.time);
            innerRecycler = (RecyclerView) itemView.findViewById(R.id.inner_recycler);
            coverImage = (ImageView) itemView.findViewById(R.id.coverImage);
            original = itemView.findViewById(R.id.original);
            delete= itemView.findViewById(R.id.delete);
            content = itemView.findViewById(R.id.content);
            commenttime = itemView.findViewById(R.id.commenttime);
        }

    }

    /**
     * Holds the video-row views, including the live-status labels and the collect and like
     * controls that the listeners update in place.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView play_txt_live;
        public TextView play_txt;
        public ImageView play_src;
        public TextView living_time;
        public TextView title;
        public ImageView collection;
        public TextView comment;
        public TextView dianzan;
        public TextView top;
        public View footerView;
        public View commentButton;
        public View likeButton;
        public ImageView likeIcon;
        public ImageView coverImage;
        public ImageView delete;
        public TextView content;
        public TextView commenttime;

        public VideoViewHolder(View itemView) {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.video_cover);
            play_txt = (TextView) itemView.findViewById(R.id.play_txt);
            collection = (ImageView) itemView.findViewById(R.id.collection);
            play_src = (ImageView) itemView.findViewById(R.id.play_src);
            title = (TextView) itemView.findViewById(R.id.title);
            living_time = (TextView) itemView.findViewById(R.id.living_time);
            comment = (TextView) itemView.findViewById(R.id.comment);
            dianzan = (TextView) itemView.findViewById(R.id.dianzan);
            top = (TextView) itemView.findViewById(R.id.top);
            footerView = itemView.findViewById(R.id.footerView);
            commentButton = itemView.findViewById(R.id.commentButton);
            likeButton = itemView.findViewById(R.id.likeButton);
            likeIcon = (ImageView) itemView.findViewById(R.id.likeIcon);
            play_txt_live = itemView.findViewById(R.id.play_txt_live);
            delete= itemView.findViewById(R.id.delete);
            content = itemView.findViewById(R.id.content);
            commenttime = itemView.findViewById(R.id.commenttime);
        }
    }

    /**
     * Maps content type to layout: PICTUREANDTEXT and any unlisted type give viewTypeArticle,
     * PICNEWS gives viewTypeImages, OUTLINK gives viewTypeOutLink, and VIDEO, AUDIO, LIVEVIDEO and
     * LIVEAUDIO all give viewTypeVideo.
     */
    @Override
    public int getItemViewType(int position) {
        // Assumes every comment carries its article; the content type is read from it straight
        // away.
        Article mData=commentList.get(position).getNewsArticleVo();
        if (mData.getContent_type() == ArticleType.PICTUREANDTEXT) {
            return viewTypeArticle;
        } else if (mData.getContent_type() == ArticleType.VIDEO){
            return viewTypeVideo;
        } else if (mData.getContent_type() == ArticleType.AUDIO){
            return viewTypeVideo;
        }else if (mData.getContent_type() == ArticleType.PICNEWS) {
            return viewTypeImages;
        } else if (mData.getContent_type() == ArticleType.LIVEVIDEO) {
            return viewTypeVideo;
        } else if (mData.getContent_type() == ArticleType.LIVEAUDIO) {
            return viewTypeVideo;
        }else if (mData.getContent_type() == ArticleType.OUTLINK){
                return viewTypeOutLink;
        } else {
            return viewTypeArticle;
        }
    }


    /**
     * Only swaps the reference. The RecyclerView shows the new rows only once one of the adapter's
     * notify methods is called.
     */
    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * The row kind is chosen by the holder's class, not by the view type, so the images, out-link
     * and article layouts all go through the first branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, final int position) {
        if (holderItem instanceof ArticleViewHolder){
            ArticleViewHolder holder = (ArticleViewHolder)holderItem;
            Article article = commentList.get(position).getNewsArticleVo();
            holder.article_title.setText(article.getTitle());
            holder.itemView.setOnClickListener(new CommentArticleDetailClickListener(this,article));

            // Cover photos are one string with entries separated by "|", and only the first entry
            // is shown. For example, "a.jpg|b.jpg" loads a.jpg.
            if (article.getCover_photo()!=null&& !article.getCover_photo().isEmpty()){
                String [] news = article.getCover_photo().split("\\|");
                // A cover made only of separators, such as "|", splits into zero entries, because
                // String.split drops trailing empty strings. It takes this branch's else and hides
                // the image.
                if(news.length >0){
                    holder.coverImage.setVisibility(View.VISIBLE);
                    holder.innerRecycler.setVisibility(View.GONE);
                    Glide.with(context).load(news[0]).asBitmap().into(holder.coverImage);
                }else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.innerRecycler.setVisibility(View.GONE);
                }
            }else {
                holder.coverImage.setVisibility(View.GONE);
                holder.innerRecycler.setVisibility(View.GONE);
            }

            // Rows are recycled, so a count of zero hides the view and a non-zero count shows it
            // again.
            if (article.getCommentNumber() == 0) {
                holder.comment.setVisibility(View.GONE);
            } else {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(article.getCommentNumber() + "评论");
            }

            holder.time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));

            // The top label's stroke and text colour come from the configured top icon colour. The
            // background must be a GradientDrawable for the cast, and Color.parseColor throws on a
            // malformed colour string.
            if (Constant.isConfiguration&&Constant.config!=null) {
                GradientDrawable drawable = (GradientDrawable) holder.topView.getBackground();
                drawable.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                holder.topView.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }
            if (article.isTop()){
                holder.topView.setVisibility(View.VISIBLE);
            }else {
                holder.topView.setVisibility(View.GONE);
            }

            // An empty or null source hides the source label, and a recycled row shows it again
            // when a source is present.
            if(TextUtils.isEmpty(article.getSource())){
                holder.original.setVisibility(View.GONE);
            }else {
                holder.original.setVisibility(View.VISIBLE);
                holder.original.setText(article.getSource());
            }

            holder.itemView.setOnClickListener(new CommentArticleDetailAltClickListener(this,article));

            // The delete icon gets the article and this row's position, so the listener can act on
            // the matching CommentBean.
            holder.delete.setOnClickListener(new CommentReplyClickListener(this,article,position));

            // The comment's own text and creation time come from the CommentBean, not from the
            // article.
            holder.content.setText(commentList.get(position).getComment_content());
            holder.commenttime.setText(DateUtils.formatRelativeTime(commentList.get(position).getCreatetime()));

        }else if (holderItem instanceof VideoViewHolder){
            // Each allow flag hides or shows its control, so a row that once had collecting or
            // likes switched off is restored when rebound.
            VideoViewHolder holder = (VideoViewHolder) holderItem;
            Article item = commentList.get(position).getNewsArticleVo();
            holder.title.setText(item.getTitle());
            if(item.isAllow_collect()){
                holder.collection.setVisibility(View.VISIBLE);
            }else {
                holder.collection.setVisibility(View.GONE);
            }
            if(item.isAllow_comment()){
                holder.commentButton.setVisibility(View.VISIBLE);
            }else {
                holder.commentButton.setVisibility(View.GONE);
            }
            if(item.isAllow_like()){
                holder.likeButton.setVisibility(View.VISIBLE);
            }else {
                holder.likeButton.setVisibility(View.GONE);
            }

            if (Constant.isConfiguration&&Constant.config!=null) {
                GradientDrawable drawable = (GradientDrawable) holder.top.getBackground();
                drawable.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                holder.top.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }
            if(item .isTop()){
                holder.top.setVisibility(View.VISIBLE);
            }else {
                holder.top.setVisibility(View.GONE);
            }
            // Icons mirror the article's current collect and like flags, which the collect and
            // like listeners flip in place on tap.
            if (item.isWhetherCollect()) {
                holder.collection.setImageResource(R.drawable.collected);
            } else {
                holder.collection.setImageResource(R.drawable.collection);
            }
            if (item.isWhetherLike()){
                holder.likeIcon.setImageResource(R.drawable.pictext_like_pressed);
            }else {
                holder.likeIcon.setImageResource(R.drawable.pictext_like_normal);
            }

            // One timestamp decides the live state for the whole bind and is also handed to the
            // listeners built below.
            long currentTime = System.currentTimeMillis();
            if(item.getContent_type() == ArticleType.LIVEVIDEO || item.getContent_type() == ArticleType.LIVEAUDIO){ //直播视频
                // Strictly inside the start-to-end window the row shows the live label. With a
                // start of 1000 and an end of 2000, a time of 1500 lands here.
                if (currentTime <item.getExpiry_date_end()&&currentTime > item.getExpiry_date_start()){
                    holder.play_src.setVisibility(View.GONE);
                    holder.play_txt.setVisibility(View.GONE);
                    holder.play_txt_live.setVisibility(View.VISIBLE);
                    holder.living_time.setText(DateUtils.formatRelativeTime(item.getUpdatetime()));
                }else if(currentTime > item.getExpiry_date_end()){
                    // Past the end, the row shows the play icon and the last update time, as a
                    // replay.
                    holder.play_src.setVisibility(View.VISIBLE);
                    holder.play_txt.setVisibility(View.GONE);
                    holder.play_txt_live.setVisibility(View.GONE);

                    holder.living_time.setText(DateUtils.formatRelativeTime(item.getUpdatetime()));
                }else{
                    // Before the start, or exactly at either bound (for example a time equal to
                    // 1000 or 2000), the row shows the scheduled window instead.
                    holder.play_src.setVisibility(View.GONE);
                    holder.play_txt.setVisibility(View.VISIBLE);
                    holder.play_txt_live.setVisibility(View.GONE);

                    // Joins the about string resource, the start as date and minute, "~" and the
                    // end as a time.
                    holder.living_time.setText(context.getResources().getString(R.string.about)+ DateUtils.formatDateMinuteAlt(item.getExpiry_date_start()) + "~"+
                            DateUtils.formatTime(item.getExpiry_date_end()));
                }

            }else{
                // Non-live video and audio always show the play icon and the relative update time.
                holder.play_src.setVisibility(View.VISIBLE);
                holder.play_txt.setVisibility(View.GONE);
                holder.play_txt_live.setVisibility(View.GONE);
                holder.living_time.setText(DateUtils.formatRelativeTime(item.getUpdatetime()));
            }
            // Counts are shown as plain numbers, with zero shown as "0", unlike the article
            // branch, which hides a zero comment count.
            holder.comment.setText(item.getCommentNumber()+"");
            holder.dianzan.setText(item.getLikeNumber()+"");

            // Each listener receives this adapter and the row's own article, so taps act on the
            // Article object that this bind read.
            holder.itemView.setOnClickListener(new CommentVideoDetailClickListener(this,item));

            holder.collection.setOnClickListener(new CommentCollectClickListener(this,item,holder));


            holder.commentButton.setOnClickListener(new CommentVideoDetailOpenClickListener(this,item));

            // The like listener gets the holder so it can change the icon and count on this row
            // without rebinding it.
            holder.likeButton.setOnClickListener(new LikeClickListener2(this,item,holder));

            // An empty cover clears whatever image the recycled view last loaded.
            String [] news = TextUtils.isEmpty(item.getCover_photo()) ? new String[0] : item.getCover_photo().split("\\|");
            if (news.length > 0){
                Glide.with(context).load(news[0]).into(holder.coverImage);
            } else {
                Glide.with(context).load((String) null).into(holder.coverImage);
            }

            // The video row's delete listener also gets the position, matching the article branch.
            holder.delete.setOnClickListener(new CommentClickListener(this,item,position));

            holder.content.setText(commentList.get(position).getComment_content());
            holder.commenttime.setText(DateUtils.formatRelativeTime(commentList.get(position).getCreatetime()));

        }
    }

    /**
     * Treats a null list as empty instead of failing.
     */
    @Override
    public int getItemCount() {
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Images, article and out-link each inflate their own layout into ArticleViewHolder, and video
     * inflates into VideoViewHolder. Any other value falls back to the empty layout, still as an
     * ArticleViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeImages) {
            return new CommentAdapter2.ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_article_images, parent,false));
        } else if (viewType == viewTypeArticle) {
            return new CommentAdapter2.ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_article_common, parent,false));
        } else if (viewType == viewTypeVideo) {
            return new CommentAdapter2.VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_article_video, parent,false));
        } else if (viewType == viewTypeOutLink) {
            return new CommentAdapter2.ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_article_outlink, parent,false));
        } else {
            return new CommentAdapter2.ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_article_empty, parent,false));
        }
    }

    // Asks the server to delete one of the user's comments.
    public void removeComment(String type,String targetId,String commentid) {
        // The request body holds type, targetid and commentid. A JSONException while filling it is
        // ignored, so the post still goes out with whatever keys were added.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("type", type);
            parameter.put("targetid", targetId);
            parameter.put("commentid",commentid);
        } catch (JSONException e) {

        }
        // The result goes to DeleteResultListener, which gets the comment id so it can match the
        // response to the comment.
        RequestUtils.postRequest(RequestUrl.removeMyComment, parameter, new DeleteResultListener(this,commentid));
    }

    /**
     * Starts LoginActivity from the adapter's Context.
     */
    public void openLogin(){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }






    /**
     * Asks the user to confirm a deletion. The confirm button hands targetid and commentid to
     * ReportConfirmListener, and cancel goes to NoOpDialogClickListener.
     */
    public final void showDeleteDialog(final String targetid,final String commentid) {

        AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否确定删除该评论")
                .setPositiveButton("确定", new ReportConfirmListener(this,targetid,commentid))
                .setNegativeButton("取消",  new NoOpDialogClickListener(this))
                .create();

        // The show listener has to be set before show() so it runs when the dialog first appears
        // and can colour its buttons.
        dialog.setOnShowListener(new ButtonColorListener(this,dialog));
        dialog.show();

    }

    /**
     * Lets listener classes open the dialog through a reference to the adapter.
     */
    public static void showDeleteDialog(CommentAdapter2 adapter, String targetid, String commentid) {
        adapter.showDeleteDialog(targetid, commentid);
    }


}
