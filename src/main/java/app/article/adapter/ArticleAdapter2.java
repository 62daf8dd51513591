/*
 * Adapter for a mixed media feed with two holder kinds. ArticleViewHolder serves picture-text,
 * picture-news and outside-link items, each with its own layout; VideoViewHolder serves video,
 * audio and both live types. getItemViewType maps each article's content type to a view-type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder
 * by its class. The adapter is also the callback of a SwipeItemTouchListener, which it registers
 * when attached. That listener asks the adapter for child views, holders and the width of a row's
 * slide-out menu. Taps go to separate listener classes that receive this adapter plus the article
 * or position, and the static getters expose the context and list to them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.util.DateUtils;
import app.widget.SwipeItemTouchListener;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.R;

import java.util.List;

public class ArticleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeItemTouchListener.Callback {
    private List<Article> articles;
    private Context context;
    /**
     * View-type ids; only their distinctness matters. typeVideo covers four content types.
     */
    private final int typePicNews = 4;
    private final int typePictureText = 8;
    private final int typeVideo = 9;
    private final int typeOutLink=12;
    /**
     * Set in onAttachedToRecyclerView; findChildView and getChildViewHolder read it, so they work
     * only after the adapter is attached.
     */
    private RecyclerView mRecyclerView;

    @Override
    public int getMenuWidth(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        if (view instanceof LinearLayout) {
            LinearLayout item = (LinearLayout) view;
            if (item.getChildCount() == 2) {
                View slideView = item.getChildAt(1);
                ViewGroup.LayoutParams layoutParams = slideView.getLayoutParams();
                return layoutParams.width;
            }
        }
        return 0;
    }

    @Override
    public View findChildView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    /**
     * Binding uses every view looked up here, so each layout created for this holder must contain
     * all these ids.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView article_title;
        private TextView time;
        private TextView topTag;
        private TextView comment;
        private ImageView coverImage;
        private TextView original;
        private RecyclerView imageList;
        TextView delete;

        ArticleViewHolder(View itemView) {
            super(itemView);
            article_title = itemView.findViewById(R.id.article_title);
            topTag = itemView.findViewById(R.id.topTag);
            comment = itemView.findViewById(R.id.comment);
            time = itemView.findViewById(R.id.time);
            imageList = itemView.findViewById(R.id.imageList);
            coverImage = itemView.findViewById(R.id.cover_image);
            original = itemView.findViewById(R.id.original);
            delete=itemView.findViewById(R.id.delete);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView play_txt;
        public ImageView collection;
        private ImageView play_src;
        private TextView title;
        private TextView comment;
        private TextView top;
        private TextView living_time;
        private View commentView;
        private View likeView;
        public ImageView likeIcon;
        public TextView dianzan;
        private View extraView;
        private TextView play_txt_live;
        private TextView delete;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.video_cover);
            play_txt = itemView.findViewById(R.id.play_txt);
            collection = itemView.findViewById(R.id.collection);
            play_src = itemView.findViewById(R.id.play_src);
            title = itemView.findViewById(R.id.title);
            living_time = itemView.findViewById(R.id.living_time);
            comment = itemView.findViewById(R.id.comment);
            dianzan = itemView.findViewById(R.id.dianzan);
            top = itemView.findViewById(R.id.topTag);
            extraView = itemView.findViewById(R.id.extraView);
            commentView = itemView.findViewById(R.id.commentView);
            likeView = itemView.findViewById(R.id.likeView);
            likeIcon = itemView.findViewById(R.id.likeIcon);
            play_txt_live = itemView.findViewById(R.id.play_txt_live);
            delete=itemView.findViewById(R.id.delete);
        }
    }

    public ArticleAdapter2(List<Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    /**
     * Static access to the context for the separate listener classes.
     */
    public static Context getContext(ArticleAdapter2 adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, not a copy, so listeners see the same items the adapter binds.
     */
    public static List<Article> getArticles(ArticleAdapter2 adapter) {
        return adapter.articles;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return mRecyclerView.getChildViewHolder(view);
    }
    /**
     * Opens the login screen from the adapter's context.
     */
    public void startLoginActivity(){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. getItemViewType and binding index the list directly, so
        // they run only when the size is above 0.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, PICNEWS maps to 4 and the media_photo_text_item layout, and AUDIO or
        // LIVEVIDEO map to 9. Any type not listed falls back to picture-text (8).
        Article article = articles.get(position);

        if (article.getContent_type() == ArticleType.PICTUREANDTEXT) {
            return typePictureText;
        } else if (article.getContent_type() == ArticleType.VIDEO) {
            return typeVideo;
        } else if (article.getContent_type() == ArticleType.AUDIO) {
            return typeVideo;
        } else if (article.getContent_type() == ArticleType.PICNEWS) {
            return typePicNews;
        } else if (article.getContent_type() == ArticleType.LIVEVIDEO) {
            return typeVideo;
        } else if (article.getContent_type() == ArticleType.LIVEAUDIO) {
            return typeVideo;
        }else if (article.getContent_type()==ArticleType.OUTLINK){
            return typeOutLink;
        }
        return typePictureText;
    }

    public void setArticles(List<Article> articles) {
        // Only the reference changes; the RecyclerView is not notified, so the caller must trigger
        // a refresh.
        this.articles = articles;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // One swipe touch listener is added per attach, and it calls back into this adapter
        // through the stored RecyclerView.
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.addOnItemTouchListener(new SwipeItemTouchListener(
                this.mRecyclerView.getContext(), this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A reused row may be left scrolled open by a swipe; each bind starts it shut.
        holder.itemView.scrollTo(0, 0);
        if (holder instanceof ArticleViewHolder) {
            final ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
            final Article article = articles.get(position);
            articleHolder.article_title.setText(article.getTitle());
            articleHolder.itemView.setOnClickListener(new ArticleDetailClickListener(ArticleAdapter2.this,article));
            // Covers are '|'-separated and only the first is loaded. A non-empty string yields at
            // least one element unless it holds only separators: "||" splits to an empty array
            // because trailing empty strings are dropped. imageList stays hidden in every case.
            if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                String[] imagePaths = article.getCover_photo().split("\\|");
                if (imagePaths.length > 0) {
                    articleHolder.coverImage.setVisibility(View.VISIBLE);
                    articleHolder.imageList.setVisibility(View.GONE);
                    Glide.with(context).load(imagePaths[0]).centerCrop().into(articleHolder.coverImage);
                } else {
                    articleHolder.coverImage.setVisibility(View.GONE);
                    articleHolder.imageList.setVisibility(View.GONE);
                }
            } else {
                articleHolder.coverImage.setVisibility(View.GONE);
                articleHolder.imageList.setVisibility(View.GONE);
            }
            // A zero count hides the label; otherwise the count is followed by a fixed suffix, so
            // 12 shows as "12" plus that suffix.
            if (article.getCommentNumber() == 0) {
                articleHolder.comment.setVisibility(View.GONE);
            } else {
                articleHolder.comment.setVisibility(View.VISIBLE);
                articleHolder.comment.setText(article.getCommentNumber() + "评论");
            }
            articleHolder.time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));

            // When a remote configuration is loaded, the top tag takes its colour. The cast needs
            // the tag background to be a GradientDrawable, and Color.parseColor throws
            // IllegalArgumentException on a colour string it cannot parse.
            if (Constant.isConfiguration && Constant.config != null) {
                GradientDrawable topTagLayout = (GradientDrawable) articleHolder.topTag.getBackground();
                topTagLayout.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                articleHolder.topTag.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }
            if (article.isTop()) {
                articleHolder.topTag.setVisibility(View.VISIBLE);
            } else {
                articleHolder.topTag.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(article.getSource())) {
                articleHolder.original.setVisibility(View.GONE);
            } else {
                articleHolder.original.setVisibility(View.VISIBLE);
                articleHolder.original.setText(article.getSource());
            }
            articleHolder.itemView.setOnClickListener(new ArticleDetailAltClickListener(ArticleAdapter2.this,article));
            // The delete listener captures the position at bind time, and it keeps that value
            // until the row is bound again.
            articleHolder.delete.setOnClickListener(new ArticleStatClickListener(ArticleAdapter2.this,position));
        } else if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.title.setText(articles.get(position).getTitle());

            // Each allow flag shows or hides its action, so a recycled holder never keeps the
            // previous item's visibility.
            if (articles.get(position).isAllow_collect()) {
                videoHolder.collection.setVisibility(View.VISIBLE);
            } else {
                videoHolder.collection.setVisibility(View.GONE);
            }
            if (articles.get(position).isAllow_comment()) {
                videoHolder.commentView.setVisibility(View.VISIBLE);
            } else {
                videoHolder.commentView.setVisibility(View.GONE);
            }
            if (articles.get(position).isAllow_like()) {
                videoHolder.likeView.setVisibility(View.VISIBLE);
            } else {
                videoHolder.likeView.setVisibility(View.GONE);
            }
            if (Constant.isConfiguration && Constant.config != null) {
                GradientDrawable topTagLayout = (GradientDrawable) videoHolder.top.getBackground();
                topTagLayout.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                videoHolder.top.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }
            if (articles.get(position).isTop()) {
                videoHolder.top.setVisibility(View.VISIBLE);
            } else {
                videoHolder.top.setVisibility(View.GONE);
            }
            // The filled or outline icon reflects whether the user has already collected or liked
            // the item.
            if (articles.get(position).isWhetherCollect()) {
                videoHolder.collection.setImageResource(R.drawable.collection2);
            } else {
                videoHolder.collection.setImageResource(R.drawable.collection);
            }
            if (articles.get(position).isWhetherLike()) {
                videoHolder.likeIcon.setImageResource(R.drawable.zan4);
            } else {
                videoHolder.likeIcon.setImageResource(R.drawable.zan3);
            }

            // Live items have three states. While now is strictly between start and end, the live
            // label shows. After end, the play icon shows with the update time. Otherwise the
            // scheduled window text shows: before start, or at exactly start or end. For example,
            // with start 10:00, end 11:00 and now 09:30, it shows the living_start string, the
            // start date-time, "~" and the end time.
            long currentTime = System.currentTimeMillis();
            if (articles.get(position).getContent_type() == ArticleType.LIVEVIDEO || articles.get(position).getContent_type() == ArticleType.LIVEAUDIO) {
                if (currentTime < articles.get(position).getExpiry_date_end() && currentTime > articles.get(position).getExpiry_date_start()) {
                    videoHolder.play_src.setVisibility(View.GONE);
                    videoHolder.play_txt.setVisibility(View.GONE);
                    videoHolder.play_txt_live.setVisibility(View.VISIBLE);
                    videoHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
                } else if (currentTime > articles.get(position).getExpiry_date_end()) {
                    videoHolder.play_src.setVisibility(View.VISIBLE);
                    videoHolder.play_txt.setVisibility(View.GONE);
                    videoHolder.play_txt_live.setVisibility(View.GONE);
                    videoHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
                } else {
                    videoHolder.play_src.setVisibility(View.GONE);
                    videoHolder.play_txt.setVisibility(View.VISIBLE);
                    videoHolder.play_txt_live.setVisibility(View.GONE);
                    videoHolder.living_time.setText(context.getResources().getString(R.string.living_start) + DateUtils.formatDateMinuteAlt(articles.get(position).getExpiry_date_start()) + "~" + DateUtils.formatTime(articles.get(position).getExpiry_date_end()));
                }
            } else {
                videoHolder.play_src.setVisibility(View.VISIBLE);
                videoHolder.play_txt.setVisibility(View.GONE);
                videoHolder.play_txt_live.setVisibility(View.GONE);
                videoHolder.living_time.setText(DateUtils.formatRelativeTime(articles.get(position).getUpdatetime()));
            }

            // The counts are concatenated to a String because setText(int) would treat a bare int
            // as a string resource id.
            videoHolder.comment.setText("" + articles.get(position).getCommentNumber());
            videoHolder.dianzan.setText("" + articles.get(position).getLikeNumber());

            // Every tap target gets a listener built from the bound position; the collect and like
            // listeners also get the holder.
            videoHolder.itemView.setOnClickListener(new VideoDetailClickListener(ArticleAdapter2.this,position));
            videoHolder.collection.setOnClickListener(new CollectClickListener(ArticleAdapter2.this,position,videoHolder));
            videoHolder.commentView.setOnClickListener(new VideoDetailOpenClickListener(ArticleAdapter2.this,position));
            videoHolder.likeView.setOnClickListener(new LikeClickListener(ArticleAdapter2.this,position,videoHolder));
            // Without a cover the image is cleared, so a recycled holder does not keep the previous
            // cover.
            String[] imagePaths = TextUtils.isEmpty(articles.get(position).getCover_photo()) ? new String[0] : articles.get(position).getCover_photo().split("\\|");
            if (imagePaths.length > 0) {
                Glide.with(context).load(imagePaths[0]).into(videoHolder.coverImage);
            } else {
                Glide.with(context).load((String) null).into(videoHolder.coverImage);
            }
            videoHolder.delete.setOnClickListener(new DeleteClickListener(ArticleAdapter2.this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these four values; any other view type gets the mini
        // picture-text layout.
        if (viewType == typePicNews) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_photo_text_item, parent, false));
        } else if (viewType == typePictureText) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.picture_text_item, parent, false));
        } else if (viewType == typeVideo) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_video_item, parent, false));
        } else if (viewType == typeOutLink) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_link_item, parent, false));
        }
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_text_item_mini, parent, false));
    }
}
