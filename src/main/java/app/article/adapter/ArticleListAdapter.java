/*
 * Feeds a RecyclerView with a list of articles, mapping each article's content type to one of four
 * row kinds and binding either text-style or video-style rows. getItemViewType chooses the kind,
 * onCreateViewHolder inflates the matching layout into one of two holder classes, and
 * onBindViewHolder fills that holder from the article at the same position. Cover images come from
 * the first pipe-separated URL in the cover photo field. The pinned-label colour is read from the
 * shared Constant settings. Clicks go to separate listener objects, which receive this adapter
 * plus either the article or its position.
 */
package app.article.adapter;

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

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.R;

import com.bumptech.glide.Glide;
import app.util.DateUtils;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Every binding call reads this list by position; a null list is shown as zero rows.
     */
    public List<Article> articles;
    public Context context;
    //定义item的类型
    public final int TYPE_PIC_NEWS = 4;
    //图文
    public final int TYPE_PICTURE_TEXT = 8;
    //视频音频
    public final int TYPE_VIDEO = 9;
    //外链
    public final int TYPE_OUTLINK = 12;

    public ArticleListAdapter(List<Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    /**
     * Static accessors that take the adapter as an argument; they return the fields as they are at
     * call time, so a list later swapped in by setArticles is what they see.
     */
    public static Context getContext(ArticleListAdapter adapter) {
        return adapter.context;
    }

    public static List<Article> getArticles(ArticleListAdapter adapter) {
        return adapter.articles;
    }

    /**
     * Starts LoginActivity from the adapter's context.
     */
    public void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override

    public int getItemCount() {

        // A null list counts as empty, so RecyclerView never calls getItemViewType or
        // onBindViewHolder, which index the list without a null check.
        return articles == null ? 0 : articles.size();
    }

    //对于返回的ViewType来判断生成哪一种item
    @Override
    public int getItemViewType(int position) {
        // Video, audio, live video and live audio all share TYPE_VIDEO, and any content type not
        // listed falls through to TYPE_PICTURE_TEXT, so every article maps to one of the four
        // constants.
        Article article = articles.get(position);
        if (article.getContent_type() ==  ArticleType.PICTUREANDTEXT){
            return TYPE_PICTURE_TEXT;
        } else if (article.getContent_type() ==  ArticleType.VIDEO){
            return TYPE_VIDEO;
        } else if (article.getContent_type() ==  ArticleType.AUDIO){
            return TYPE_VIDEO;
        } else if (article.getContent_type() ==  ArticleType.PICNEWS){
            return TYPE_PIC_NEWS;
        } else if (article.getContent_type() ==  ArticleType.LIVEVIDEO){
            return TYPE_VIDEO;
        } else if (article.getContent_type() ==  ArticleType.LIVEAUDIO){
            return TYPE_VIDEO;
        } else if (article.getContent_type() ==  ArticleType.OUTLINK){
            return TYPE_OUTLINK;
        }
        return TYPE_PICTURE_TEXT;

    }

    /**
     * Only swaps the reference; RecyclerView shows the new rows only after the caller issues a
     * notify call such as notifyDataSetChanged.
     */
    public void setArticles(List<Article> articles){
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_VIDEO gets the video holder, and the other three types share TextArticleHolder,
        // each with its own layout.
        if(viewType == TYPE_PIC_NEWS){
            return new TextArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_plate_article_3, parent, false));
        } else if(viewType == TYPE_PICTURE_TEXT){

            return new TextArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_plate_article_8, parent, false));
        }else if(viewType == TYPE_VIDEO){
            return new VideoArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_layout, parent, false));
        }else if (viewType == TYPE_OUTLINK){
            return new TextArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_plate_article_12, parent, false));
        } else {

            return new TextArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_plate_article_5, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than view type, so all three text layouts
        // are bound by the same code.
        if (holder instanceof TextArticleHolder) {
            TextArticleHolder textArticleHolder = (TextArticleHolder) holder;
            Article article = articles.get(position);
            textArticleHolder.article_title.setText(article.getTitle());
            textArticleHolder.itemView.setOnClickListener(new ArticleClickListener3(this, article));
            // The cover field may hold several URLs separated by '|', and only the first is
            // loaded: "a.jpg|b.jpg" splits into two entries and a.jpg is shown. The value "|"
            // splits to an empty array, because trailing empty strings are dropped, so the cover
            // is hidden.
            if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                String imgUrls = article.getCover_photo();
                String[] split = imgUrls.split("\\|");
                if (split.length > 0) {
                    textArticleHolder.coverImage.setVisibility(View.VISIBLE);
                    // The multi-image list is hidden in every branch here; only the single cover
                    // image can be shown.
                    textArticleHolder.pictures.setVisibility(View.GONE);
                    Glide.with(context).load(split[0]).asBitmap().into(textArticleHolder.coverImage);
                } else {
                    textArticleHolder.coverImage.setVisibility(View.GONE);
                    textArticleHolder.pictures.setVisibility(View.GONE);
                }
            } else {
                textArticleHolder.coverImage.setVisibility(View.GONE);
                textArticleHolder.pictures.setVisibility(View.GONE);
            }
            // Zero hides the label; any other count is followed by the word for comments, e.g. 5
            // becomes "5评论".
            if (article.getCommentNumber() == 0) {
                textArticleHolder.comment.setVisibility(View.GONE);
            } else {
                textArticleHolder.comment.setVisibility(View.VISIBLE);
                textArticleHolder.comment.setText(article.getCommentNumber() + "评论");
            }
            textArticleHolder.time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));
            // The pinned label is recoloured only once configuration is loaded. Its background
            // must be a GradientDrawable for the cast to work, and Color.parseColor throws
            // IllegalArgumentException on a colour string it cannot parse.
            if (Constant.isConfiguration) {
                if (Constant.config != null) {
                    // 设置置顶样式
                    GradientDrawable myGrad = (GradientDrawable) textArticleHolder.topLabel.getBackground();
                    myGrad.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                    textArticleHolder.topLabel.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
                }
            }

            // Pinned state only toggles visibility; the colour above is applied to every row
            // whether or not it is pinned.
            if (article.isTop()) {
                textArticleHolder.topLabel.setVisibility(View.VISIBLE);
            } else {
                textArticleHolder.topLabel.setVisibility(View.GONE);
            }

            //如果有来源名则显示
            if (TextUtils.isEmpty(article.getSource())) {
                textArticleHolder.original.setVisibility(View.GONE);
            } else {
                textArticleHolder.original.setVisibility(View.VISIBLE);
                textArticleHolder.original.setText(article.getSource());
            }

            // This replaces the listener set just after the title, since a view keeps only one
            // click listener, so taps on the card reach ArticleCardClickListener.
            textArticleHolder.itemView.setOnClickListener(new ArticleCardClickListener(this, article));
        } else if(holder instanceof VideoArticleHolder){
            // Each visibility and icon below is set in both directions, so a recycled holder
            // carries nothing over from the article it showed before.
            VideoArticleHolder videoArticleHolder = (VideoArticleHolder) holder;
            videoArticleHolder.title.setText(articles.get(position).getTitle());

            // The three allow flags hide buttons entirely, while the whether flags further down
            // only swap icons.
            if (articles.get(position).isAllow_collect()) {
                videoArticleHolder.collection.setVisibility(View.VISIBLE);
            } else {
                videoArticleHolder.collection.setVisibility(View.GONE);
            }
            if (articles.get(position).isAllow_comment()) {
                videoArticleHolder.commentButton.setVisibility(View.VISIBLE);
            } else {
                videoArticleHolder.commentButton.setVisibility(View.GONE);
            }
            if (articles.get(position).isAllow_like()) {
                videoArticleHolder.likeButton.setVisibility(View.VISIBLE);
            } else {
                videoArticleHolder.likeButton.setVisibility(View.GONE);
            }
            if (Constant.isConfiguration) {
                if (Constant.config != null) {
                    // 设置置顶样式
                    GradientDrawable myGrad = (GradientDrawable) videoArticleHolder.top.getBackground();
                    myGrad.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                    videoArticleHolder.top.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
                }
            }

            if (articles.get(position).isTop()) {
                videoArticleHolder.top.setVisibility(View.VISIBLE);
            } else {
                videoArticleHolder.top.setVisibility(View.GONE);
            }

            if (articles.get(position).isWhetherCollect()) {
                videoArticleHolder.collection.setImageResource(R.mipmap.un_icon_collection_p);
            } else {
                videoArticleHolder.collection.setImageResource(R.mipmap.icon_uncollection);
            }
            if (articles.get(position).isWhetherLike()) {
                videoArticleHolder.likeIcon.setImageResource(R.mipmap.icon_received_like);
            } else {
                videoArticleHolder.likeIcon.setImageResource(R.mipmap.icon_dianzan3);
            }

            // Read once so that every comparison below uses the same instant.
            long current = System.currentTimeMillis();
            //如果判断为直播则显示特殊样式
            if (articles.get(position).getContent_type() == ArticleType.LIVEVIDEO || articles.get(position).getContent_type() == ArticleType.LIVEAUDIO) {

                // A live row has three states. Strictly between start and end it shows the live
                // label, after the end it shows the play icon, and otherwise it prints the
                // scheduled window. With start 1000 and end 2000, now 1500 is live and 2500 plays.
                // Both 500 and exactly 2000 print the schedule, because equality fails both strict
                // tests.
                if (current < articles.get(position).getExpiry_date_end() && current > articles.get(position).getExpiry_date_start()) {
                    videoArticleHolder.play_src.setVisibility(View.GONE);
                    videoArticleHolder.play_txt.setVisibility(View.GONE);
                    videoArticleHolder.play_txt_live.setVisibility(View.VISIBLE);
                    videoArticleHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
                } else if (current > articles.get(position).getExpiry_date_end()){
                    videoArticleHolder.play_src.setVisibility(View.VISIBLE);
                    videoArticleHolder.play_txt.setVisibility(View.GONE);
                    videoArticleHolder.play_txt_live.setVisibility(View.GONE);
                    videoArticleHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
                } else {
                    videoArticleHolder.play_src.setVisibility(View.GONE);
                    videoArticleHolder.play_txt.setVisibility(View.VISIBLE);
                    videoArticleHolder.play_txt_live.setVisibility(View.GONE);
                    // The schedule text is the start_time string, then the start with date and
                    // minute, then '~', then only the time of the end.
                    videoArticleHolder.living_time.setText(context.getResources().getString(R.string.start_time) + DateUtils.formatDateMinuteAlt(articles.get(position).getExpiry_date_start()) + "~" + DateUtils.formatTime(articles.get(position).getExpiry_date_end()));
                }
            } else {
                // Video and audio that are not live always show the play icon with the relative
                // update time.
                videoArticleHolder.play_src.setVisibility(View.VISIBLE);
                videoArticleHolder.play_txt.setVisibility(View.GONE);
                videoArticleHolder.play_txt_live.setVisibility(View.GONE);
                videoArticleHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
            }
            // The counts are turned into strings with + "", because setText with an int would be
            // read as a string resource id.
            videoArticleHolder.comment.setText(articles.get(position).getCommentNumber() + "");
            videoArticleHolder.dianzan.setText(articles.get(position).getLikeNumber() + "");

            // These listeners get the bound position rather than the article; the collect and like
            // listeners also get the holder so they can change its icons.
            videoArticleHolder.itemView.setOnClickListener(new VideoClickListener(this, position));
            videoArticleHolder.collection.setOnClickListener(new CollectClickListener3(this, position, videoArticleHolder));
            videoArticleHolder.commentButton.setOnClickListener(new ArticleClickListener4(this, position));
            videoArticleHolder.likeButton.setOnClickListener(new LikeClickListener4(this, position, videoArticleHolder));

            // Without a cover URL the image is cleared, so a recycled view does not keep the
            // previous cover.
            String[] urls = TextUtils.isEmpty(articles.get(position).getCover_photo()) ? new String[0] : articles.get(position).getCover_photo().split("\\|");
            if (urls.length > 0) {
                Glide.with(context).load(urls[0]).into(videoArticleHolder.cover);
            } else {
                Glide.with(context).load((String) null).into(videoArticleHolder.cover);
            }
        }
    }

    /**
     * Three layouts share this holder, so each of them must contain all seven ids, because
     * onBindViewHolder uses every field except pictures without a null check.
     */
    class TextArticleHolder extends RecyclerView.ViewHolder{
        public TextView article_title;
        public TextView topLabel;
        public TextView comment;
        public TextView time;
        public RecyclerView pictures;
        public ImageView coverImage;
        public TextView original;
        public TextArticleHolder(View itemView) {
            super(itemView);
            article_title = itemView.findViewById(R.id.article_title);
            topLabel = itemView.findViewById(R.id.top);
            comment = itemView.findViewById(R.id.comment);
            time = itemView.findViewById(R.id.time);
            pictures = itemView.findViewById(R.id.recycle_img);
            coverImage = itemView.findViewById(R.id.img);
            original = itemView.findViewById(R.id.original);
        }
    }

    /**
     * Holder for the video layout; the ids play, times, pressgood_button and pressgood back
     * play_src, living_time, likeButton and likeIcon, so field names and ids do not match one to
     * one.
     */
    public class VideoArticleHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public ImageView play_src;
        public TextView play_txt_live;
        public TextView play_txt;
        public TextView living_time;
        public TextView top;
        public ImageView collection;
        public ImageView likeIcon;
        public View commentButton;
        public View likeButton;
        public TextView comment;
        public TextView dianzan;
        //文章底部Layout
        public View footer;

        public VideoArticleHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.video_cover);
            title = itemView.findViewById(R.id.title);
            play_src = itemView.findViewById(R.id.play);
            top = itemView.findViewById(R.id.top);
            collection = itemView.findViewById(R.id.collection);
            living_time = itemView.findViewById(R.id.times);
            dianzan = itemView.findViewById(R.id.dianzan);
            comment = itemView.findViewById(R.id.comment);
            footer = itemView.findViewById(R.id.footer);
            commentButton = itemView.findViewById(R.id.comment_button);
            likeButton = itemView.findViewById(R.id.pressgood_button);
            likeIcon = itemView.findViewById(R.id.pressgood);
            play_txt = itemView.findViewById(R.id.play_txt);
            play_txt_live = itemView.findViewById(R.id.play_txt_live);
        }
    }
}
