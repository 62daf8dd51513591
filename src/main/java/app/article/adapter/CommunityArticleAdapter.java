/*
 * Renders a list of Article items as RecyclerView rows whose layout depends on both the article's
 * content type and the channel's template id for that type. getItemViewType maps each article to a
 * view-type constant, and onCreateViewHolder inflates the layout for that constant inside an
 * ArticleViewHolder or a VideoViewHolder. onBindViewHolder then fills the row, branching on the
 * holder class rather than the view type. It hands click handling to listener objects built from
 * this adapter and the article. The article list, the context and the channel are shared by all
 * three steps, and static values in Constant decide the pin-tag colour.
 */
package app.article.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import com.veldato.nanming.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.article.util.ImageUrlHelper;
import app.util.ContentApi;
import app.util.DateUtils;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.LiveAudioOrVideoTemplate;
import com.veldato.module.common.Model.OutLinkTemplate;
import com.veldato.module.common.Model.PictureArticleTemplate;
import com.veldato.module.common.Model.PictureandTextTemplate;
import com.veldato.module.common.Model.VideoorAudioTemplate;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.OutLinkDetailActivity;

import java.util.List;

public class CommunityArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by position in getItemViewType and onBindViewHolder, and may be null, in
     * which case getItemCount reports zero rows.
     */
    public List<Article> articles;

    public Context context;

    /**
     * Supplies the article, video, picture, live and out-link template ids that choose each row's
     * layout, so it is read on every getItemViewType and bind call.
     */
    public ChannelItem channel;

    public CommunityArticleAdapter(List<Article> articles, Context context, ChannelItem channel) {
        this.articles = articles;
        this.context = context;
        this.channel = channel;
    }

    /**
     * Static accessor that lets listener objects holding this adapter reach its context.
     */
    public static Context getContext(CommunityArticleAdapter adapter) {
        return adapter.context;
    }

    /**
     * Starts LoginActivity with a plain intent from the stored context.
     */
    public void openLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        if (null == articles) return 0;
        return articles.size();
    }


    /**
     * These values are RecyclerView view types and must stay distinct. onCreateViewHolder and
     * onBindViewHolder compare against them.
     */
    public final int picThreeImageType = 3;
    public final int picSingleImageType = 4;
    public final int picTextBottomType = 5;
    public final int picTextTopType = 6;
    public final int picTextCoverType = 7;
    public final int picTextCoverSideType = 8;

    public final int videoBottomType = 9;
    public final int videoTopType = 10;
    public final int outLinkTopType = 11;
    public final int outLinkBottomType = 12;
    public final int outLinkCoverType = 13;
    public final int outLinkBoxType = 15;

    /**
     * Chosen only for VIDEO articles whose channel video template is LLPRC, and inflated with the
     * left-hand audio/video layout.
     */
    public final int liveVideoType = 16;

    /**
     * Chosen only for VIDEO articles whose channel video template is LLCRP, and inflated with the
     * right-hand audio/video layout.
     */
    public final int liveAudioType = 17;


    /**
     * Picks the row layout in two steps: the article's content type selects which channel template
     * id is read, and that id selects the view type. Every branch has a fallback, so an unmatched
     * template never throws. For example, a PICTUREANDTEXT article in a channel whose article
     * template is TCBP1 returns picTextTopType (6), which onCreateViewHolder inflates as
     * pictext_article_tcbp. A content type matching none of the branches returns
     * picThreeImageType.
     */
    @Override
    public int getItemViewType(int position) {
        Article article = articles.get(position);
        if (article.getContent_type() == ArticleType.PICTUREANDTEXT) {
            if (PictureandTextTemplate.LCRP1.equals(channel.getTemplateid_article()) || PictureandTextTemplate.LCRP1OR3.equals(channel.getTemplateid_article())) {
                return picTextCoverType;
            } else if (PictureandTextTemplate.LPRC1.equals(channel.getTemplateid_article())||PictureandTextTemplate.LPRC1OR3.equals(channel.getTemplateid_article())) {
                return picTextCoverSideType;
            } else if (PictureandTextTemplate.TCBP1.equals(channel.getTemplateid_article())) {
                return picTextTopType;
            } else if (PictureandTextTemplate.TPBC1.equals(channel.getTemplateid_article())) {
                return picTextBottomType;
            } else {
                return picTextCoverType;
            }
        } else if (article.getContent_type() == ArticleType.VIDEO) {
            if (VideoorAudioTemplate.LTCBP.equals(channel.getTemplateid_video())) {
                return videoBottomType;
            } else if (VideoorAudioTemplate.LTPBC.equals(channel.getTemplateid_video())) {
                return videoTopType;
            } else if (VideoorAudioTemplate.LLPRC.equals(channel.getTemplateid_video())) {
                return liveVideoType;
            }else if (VideoorAudioTemplate.LLCRP.equals(channel.getTemplateid_video())) {
                return liveAudioType;
            }else {
                return videoBottomType;
            }
        } else if (article.getContent_type() == ArticleType.AUDIO) {
            if (VideoorAudioTemplate.LTCBP.equals(channel.getTemplateid_video())) {
                return videoBottomType;
            } else if (VideoorAudioTemplate.LTPBC.equals(channel.getTemplateid_video())) {
                return videoTopType;
            } else {
                return videoBottomType;
            }
        } else if (article.getContent_type() == ArticleType.PICNEWS) {
            if (PictureArticleTemplate.TCBP1.equals(channel.getTemplateid_picture()) || PictureArticleTemplate.TCBP2.equals(channel.getTemplateid_picture()) || PictureArticleTemplate.TCBP3.equals(channel.getTemplateid_picture())) {
                return picSingleImageType;
            } else if (PictureArticleTemplate.TPBC1.equals(channel.getTemplateid_picture()) || PictureArticleTemplate.TPBC2.equals(channel.getTemplateid_picture()) || PictureArticleTemplate.TPBC3.equals(channel.getTemplateid_picture())) {
                return picThreeImageType;
            } else {
                return picSingleImageType;
            }
        } else if (article.getContent_type() == ArticleType.LIVEVIDEO) {
            if (LiveAudioOrVideoTemplate.LTCBP.equals(channel.getTemplateid_live())) {
                return videoBottomType;
            } else if (LiveAudioOrVideoTemplate.LTPBC.equals(channel.getTemplateid_live())) {
                return videoTopType;
            } else {
                return videoBottomType;
            }
        } else if (article.getContent_type() == ArticleType.LIVEAUDIO) {
            if (LiveAudioOrVideoTemplate.LTCBP.equals(channel.getTemplateid_live())) {
                return videoBottomType;
            } else if (LiveAudioOrVideoTemplate.LTPBC.equals(channel.getTemplateid_live())) {
                return videoTopType;
            } else {
                return videoBottomType;
            }
        } else if (article.getContent_type() == ArticleType.OUTLINK) {
            if (OutLinkTemplate.LTPBC.equals(channel.getTemplateid_outside())) {
                return outLinkBottomType;
            } else if (OutLinkTemplate.LTCBP.equals(channel.getTemplateid_outside())) {
                return outLinkTopType;
            }else if (OutLinkTemplate.EBC.equals(channel.getTemplateid_outside())) {
                return outLinkBoxType;
            }else if (OutLinkTemplate.ETC.equals(channel.getTemplateid_outside())) {
                return outLinkCoverType;
            } else {
                return outLinkBottomType;
            }
        } else {
            return picThreeImageType;
        }
    }

    /**
     * The holder's class decides which half runs. Out-link and picture rows share the
     * ArticleViewHolder path, and all video-style rows share the VideoViewHolder path.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int n) {
        Article article = articles.get(n);
        if (vh instanceof ArticleViewHolder) {
            ArticleViewHolder holder = (ArticleViewHolder) vh;
            holder.article_title.setText(article.getTitle());

            // The picture block is chosen from the channel's article template id, not from this
            // row's view type. The same holder can therefore show a grid or a single cover
            // depending on the channel.
            if (PictureandTextTemplate.LCRP1OR3.equals(channel.getTemplateid_article())||PictureandTextTemplate.LPRC1OR3.equals(channel.getTemplateid_article())) {
                //三栏
                if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                    // split takes a regex, so the pipe is escaped. For "a|b|c" this gives three
                    // URLs and a three-column grid; for "a|b" it gives two URLs, and only "a" is
                    // shown as the cover.
                    String[] pictureUrls = article.getCover_photo().split("\\|");
                    if (pictureUrls.length >= 3) {
                        holder.coverImage.setVisibility(View.GONE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                        holder.pictureGrid.setLayoutManager(gridLayoutManager);
                        ImageAdapter imageAdapter = new ImageAdapter(pictureUrls, context);

                        // Taps on any grid image go to a listener built from this adapter and the
                        // article, not to the row's own click listener.
                        imageAdapter.setListener(new ArticleOpenListener(CommunityArticleAdapter.this, article));

                        holder.pictureGrid.setAdapter(imageAdapter);
                        holder.pictureGrid.setVisibility(View.VISIBLE);
                    } else {

                        // A cover string made only of separators, such as "|", splits into an
                        // empty array because trailing empty strings are dropped. Both views are
                        // hidden in that case.
                        if (pictureUrls.length < 1) {
                            holder.coverImage.setVisibility(View.GONE);
                            holder.pictureGrid.setVisibility(View.GONE);
                        } else {
                            holder.coverImage.setVisibility(View.VISIBLE);
                            holder.pictureGrid.setVisibility(View.GONE);
                            // The first URL is requested at a 234×146 size through ImageUrlHelper
                            // and decoded as a bitmap.
                            Glide.with(context)
                                    .load(ImageUrlHelper.getSizedImageUrl(context, pictureUrls[0], 234, 146))
                                    .asBitmap()
                                    .into(holder.coverImage);
                        }
                    }
                } else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.pictureGrid.setVisibility(View.GONE);
                }
            } else if (PictureArticleTemplate.TCBP3.equals(channel.getTemplateid_article())||PictureArticleTemplate.TPBC3.equals(channel.getTemplateid_article())) {
                if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                    String[] pictureUrls = article.getCover_photo().split("\\|");
                    if (pictureUrls.length >= 3) {
                        holder.coverImage.setVisibility(View.GONE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                        holder.pictureGrid.setLayoutManager(gridLayoutManager);
                        ImageAdapter imageAdapter = new ImageAdapter(pictureUrls, context);


                        imageAdapter.setListener(new ArticleOpenListener2(CommunityArticleAdapter.this, article));

                        holder.pictureGrid.setAdapter(imageAdapter);
                        holder.pictureGrid.setVisibility(View.VISIBLE);
                    } else {
                        holder.coverImage.setVisibility(View.GONE);
                        holder.pictureGrid.setVisibility(View.GONE);
                    }
                } else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.pictureGrid.setVisibility(View.GONE);
                }
            }
            else if (PictureArticleTemplate.TCBP2.equals(channel.getTemplateid_article())||PictureArticleTemplate.TPBC2.equals(channel.getTemplateid_article())) {
                //双栏
                if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                    String[] pictureUrls = article.getCover_photo().split("\\|");
                    if (pictureUrls.length >= 2) {
                        holder.coverImage.setVisibility(View.GONE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        holder.pictureGrid.setLayoutManager(gridLayoutManager);
                        ImageAdapter imageAdapter = new ImageAdapter(pictureUrls, context);

                        // A tap on any grid image first reports a read through
                        // ContentApi.postReadingPlusOne. It then opens OutLinkDetailActivity for
                        // OUTLINK content and ArticleDetailActivity otherwise, passing the id
                        // under "article".
                        imageAdapter.setListener(() -> {
                            ContentApi.postReadingPlusOne(article.getArticleid());
                            if (article.getContent_type() == ArticleType.OUTLINK) {
                                Intent intent = new Intent(context, OutLinkDetailActivity.class);
                                intent.putExtra("article", article.getArticleid());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, ArticleDetailActivity.class);
                                intent.putExtra("article", article.getArticleid());
                                context.startActivity(intent);
                            }

                        });

                        holder.pictureGrid.setAdapter(imageAdapter);
                        holder.pictureGrid.setVisibility(View.VISIBLE);
                    } else {
                        holder.coverImage.setVisibility(View.GONE);
                        holder.pictureGrid.setVisibility(View.GONE);
                    }
                } else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.pictureGrid.setVisibility(View.GONE);
                }
            } else {//单栏

                if (article.getCover_photo() != null && !article.getCover_photo().isEmpty()) {
                    String[] pictureUrls = article.getCover_photo().split("\\|");
                    // This guards the separator-only case, for example "||" giving zero URLs,
                    // where indexing pictureUrls[0] would fail.
                    if (pictureUrls.length > 0) {
                        holder.coverImage.setVisibility(View.VISIBLE);
                        holder.pictureGrid.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(ImageUrlHelper.getSizedImageUrl(context, pictureUrls[0], 234, 146))
                                .asBitmap()
                                .into(holder.coverImage);
                    } else {
                        holder.coverImage.setVisibility(View.GONE);
                        holder.pictureGrid.setVisibility(View.GONE);
                    }
                } else {
                    holder.coverImage.setVisibility(View.GONE);
                    holder.pictureGrid.setVisibility(View.GONE);
                }
            }



            // A zero comment count hides the view; a non-zero count shows it again, since holders
            // are recycled.
            if (article.getCommentNumber() == 0) {
                holder.comment.setVisibility(View.GONE);
            } else {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(article.getCommentNumber()+"评论");
            }

            // Rows show a relative time derived from the update time.
            holder.time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));

            // Recolours the pin tag's stroke and text from the configured colour. The background
            // must be a GradientDrawable for the cast to succeed, and Color.parseColor throws
            // IllegalArgumentException on an unparseable colour string.
            if(Constant.isConfiguration && Constant.config!=null) {
                GradientDrawable drawable = (GradientDrawable) holder.topTag.getBackground();
                drawable.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                holder.topTag.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }

            // Visibility is set in both branches because a recycled holder may still show the
            // previous article's tag.
            if (article.isTop()) {
                holder.topTag.setVisibility(View.VISIBLE);
            } else {
                holder.topTag.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(article.getSource())) {
                holder.original.setVisibility(View.GONE);
            } else {
                holder.original.setVisibility(View.VISIBLE);
                holder.original.setText(article.getSource());
            }
            // Row taps go to a listener built from this adapter and the article.
            holder.itemView.setOnClickListener(new ArticleClickListener2(CommunityArticleAdapter.this, article));
        } else if (vh instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) vh;
            // The view type is recomputed because several layouts share VideoViewHolder, and later
            // steps depend on which layout this is.
            int type = getItemViewType(n);
            videoViewHolder.title.setText(article.getTitle());

            if (article.isAllow_collect()) {
                videoViewHolder.collection.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.collection.setVisibility(View.GONE);
            }
            // The comment and like buttons are hidden on the two live layouts even when the
            // article allows them.
            if (article.isAllow_comment() && type!=liveAudioType && type!=liveVideoType) {
                videoViewHolder.commentButton.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.commentButton.setVisibility(View.GONE);
            }
            if (article.isAllow_like() && type!=liveAudioType && type!=liveVideoType) {
                videoViewHolder.likeButton.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.likeButton.setVisibility(View.GONE);
            }



            if( Constant.isConfiguration && Constant.config!=null) {
                GradientDrawable drawable = (GradientDrawable) videoViewHolder.top.getBackground();
                drawable.setStroke(1, Color.parseColor(Constant.content.getTop_icon_color()));
                videoViewHolder.top.setTextColor(Color.parseColor(Constant.content.getTop_icon_color()));
            }

            if (article.isTop()) {
                videoViewHolder.top.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.top.setVisibility(View.GONE);
            }


            // A collected article always gets the selected icon. Otherwise the bottom and top
            // layouts use "collection", and the live layouts use "common_collect".
            if (article.isWhetherCollect()) {
                videoViewHolder.collection.setImageResource(R.mipmap.collection_select);
            } else if (type == videoBottomType || type == videoTopType) {
                videoViewHolder.collection.setImageResource(R.mipmap.collection);
            }else
            {
                videoViewHolder.collection.setImageResource(R.mipmap.common_collect);
            }

            if (article.isWhetherLike()) {
                videoViewHolder.likeIcon.setImageResource(R.mipmap.living_like_select);
            } else {
                videoViewHolder.likeIcon.setImageResource(R.mipmap.living_like);
            }

            // The clock is read once, so the state shown below and the listeners that receive
            // timenow judge the live window at the same instant.
            long timenow = System.currentTimeMillis();
            if (article.getContent_type() == ArticleType.LIVEVIDEO || article.getContent_type() == ArticleType.LIVEAUDIO) {
                // Both bounds are strict. With start 1000, end 2000 and now 1000, neither "now >
                // start" nor "now > end" holds, so the row falls to the scheduled branch and shows
                // "prefix + start ~ end". At now 1500 it shows the live label, and at now 2001 it
                // shows the play icon.
                if (timenow < article.getExpiry_date_end() && timenow > article.getExpiry_date_start()) {
                    //正在直播
                    videoViewHolder.play_src.setVisibility(View.GONE);
                    videoViewHolder.play_txt.setVisibility(View.GONE);
                    videoViewHolder.play_txt_live.setVisibility(View.VISIBLE);
                    videoViewHolder.living_time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));

                } else if (timenow > article.getExpiry_date_end()) {
                    videoViewHolder.play_src.setVisibility(View.VISIBLE);
                    videoViewHolder.play_txt.setVisibility(View.GONE);
                    videoViewHolder.play_txt_live.setVisibility(View.GONE);
                    videoViewHolder.living_time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));

                } else {
                    videoViewHolder.play_src.setVisibility(View.GONE);
                    videoViewHolder.play_txt.setVisibility(View.VISIBLE);
                    videoViewHolder.play_txt_live.setVisibility(View.GONE);
                    videoViewHolder.living_time.setText(context.getResources().getString(R.string.live_time_prefix) + DateUtils.formatDateMinuteAlt(article.getExpiry_date_start()) + "~" + DateUtils.formatTime(article.getExpiry_date_end()));
                }
            } else {
                videoViewHolder.play_src.setVisibility(View.VISIBLE);
                videoViewHolder.play_txt.setVisibility(View.GONE);
                videoViewHolder.play_txt_live.setVisibility(View.GONE);
                videoViewHolder.living_time.setText(DateUtils.formatRelativeTime(article.getUpdatetime()));


            }

            // The counts are turned into text by string concatenation, so zero is shown as "0"
            // rather than hidden, unlike the article rows.
            videoViewHolder.comment.setText(article.getCommentNumber() + "");
            videoViewHolder.dianzan.setText(article.getLikeNumber() + "");


            // The row, the more button, the comment button and the like button each get their own
            // listener object. Each carries this adapter and the article, and some also carry
            // timenow, the type or the holder for later updates.
            videoViewHolder.itemView.setOnClickListener(new VideoOrAudioOpenListener(CommunityArticleAdapter.this, article, timenow));
            videoViewHolder.moreButton.setOnClickListener(new CollectClickListener2(CommunityArticleAdapter.this, article, type, videoViewHolder));
            videoViewHolder.commentButton.setOnClickListener(new VideoOrAudioClickListener(CommunityArticleAdapter.this, article, timenow));


            videoViewHolder.likeButton.setOnClickListener(new LikeClickListener3(CommunityArticleAdapter.this, article, videoViewHolder));


            // TextUtils.isEmpty covers both null and "", so split is never called on null. An
            // empty string yields an empty array and takes the clear branch below.
            String[] covers = TextUtils.isEmpty(article.getCover_photo()) ? new String[0] : article.getCover_photo().split("\\|");
            if (covers.length > 0) {
                // Raw content-type values 16 and 17 load a 234×146 sized URL. Every other type
                // loads the first URL unchanged.
                if (article.getContent_type() == 16 || article.getContent_type() == 17) {

                    Glide.with(context)
                            .load(ImageUrlHelper.getSizedImageUrl(context, covers[0], 234, 146))
                            .into(videoViewHolder.coverImage);

                } else {
                    Glide.with(context)
                            .load(covers[0])
                            .into(videoViewHolder.coverImage);
                }
            } else {
                // Cancels any pending Glide load before clearing the image, so a recycled holder
                // does not later receive the previous article's cover.
                Glide.clear(videoViewHolder.coverImage);
                videoViewHolder.coverImage.setImageDrawable(null);
            }

            if (TextUtils.isEmpty(article.getSource())) {
                videoViewHolder.sourceText.setVisibility(View.GONE);
            } else {
                videoViewHolder.sourceText.setVisibility(View.VISIBLE);
                videoViewHolder.sourceText.setText(article.getSource());
            }

            // The play-count view may be absent from some layouts, so null is checked before use.
            // Its text shows the play count, and zero plays makes it INVISIBLE so the space it takes
            // up is kept.
            if (videoViewHolder.playCountText != null && type!=liveVideoType && type!=liveAudioType) {
                if (article.getCount_play() == 0) {
                    videoViewHolder.playCountText.setVisibility(View.INVISIBLE);
                } else {
                    videoViewHolder.playCountText.setVisibility(View.VISIBLE);
                }
                videoViewHolder.playCountText.setText(article.getCount_play() + "");
            }
        }
    }

    /**
     * Each view type gets its own layout. The two video types and the two live types get
     * VideoViewHolder, and everything else gets ArticleViewHolder. An unknown type inflates the
     * same layout as picThreeImageType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == picThreeImageType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picdesc_article_tpbc, parent, false));
        } else if (viewType == picSingleImageType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picdesc_article_tcbp, parent, false));
        } else if (viewType == picTextBottomType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictext_article_tpbc, parent, false));
        } else if (viewType == picTextTopType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictext_article_tcbp, parent, false));
        } else if (viewType == picTextCoverType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictext_article_lcrp1, parent, false));
        } else if (viewType == picTextCoverSideType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictext_article_lprc1, parent, false));
        } else if (viewType == videoBottomType) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audioandvideo_item_ltcbp, parent, false));

        } else if (viewType == videoTopType) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audioandvideo_item_ltpbc, parent, false));

        } else if (viewType == outLinkTopType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.outlink_item_ltcbp, parent, false));
        } else if (viewType == outLinkBottomType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.outlink_item_ltpbc, parent, false));
        }  else if (viewType == outLinkCoverType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.outlink_item_etc, parent, false));
        }else if (viewType == outLinkBoxType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.outlink_item_ebc, parent, false));
        }else if(viewType == liveVideoType)
        {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audioandvideo_item_left, parent, false));
        }else if(viewType == liveAudioType)
        {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audioandvideo_item_right, parent, false));
        }
        else {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picdesc_article_tpbc, parent, false));
        }
    }

    /**
     * Looks up every child view once, when the holder is created. findViewById returns null for
     * ids missing from a given layout, and in onBindViewHolder only playCountText is null-checked.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;

        public TextView title;

        public TextView living_time;

        public TextView play_txt;

        public TextView play_txt_live;

        public ImageView collection;

        public ImageView play_src;

        public TextView comment;


        public TextView dianzan;

        public TextView  top;

        /**
         * commentButton, likeButton and moreButton are container views that receive click
         * listeners in onBindViewHolder.
         */
        public View placeholderView, commentButton, likeButton,moreButton;

        public ImageView likeIcon;

        public TextView playCountText;

        public TextView sourceText;


        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.videopic);
            play_txt = (TextView) itemView.findViewById(R.id.play_txt);
            collection = (ImageView) itemView.findViewById(R.id.collection);
            play_src = (ImageView) itemView.findViewById(R.id.play_src);
            title = (TextView) itemView.findViewById(R.id.title);
            living_time = (TextView) itemView.findViewById(R.id.living_time);
            comment = (TextView) itemView.findViewById(R.id.comment);

            dianzan = (TextView) itemView.findViewById(R.id.living_dianzan);

            top = (TextView) itemView.findViewById(R.id.istop);

            placeholderView = itemView.findViewById(R.id.detail_click_layout);
            commentButton = itemView.findViewById(R.id.comment_layout);
            likeButton = itemView.findViewById(R.id.like_layout);
            likeIcon = (ImageView) itemView.findViewById(R.id.like_img);

            play_txt_live = (TextView) itemView.findViewById(R.id.play_txt_live);
            moreButton = itemView.findViewById(R.id.collectionlayout);
            playCountText = (TextView) itemView.findViewById(R.id.tv_play_content);

            sourceText = (TextView) itemView.findViewById(R.id.tv_from);
        }
    }

    /**
     * Shared by the picture-and-text, picture and out-link layouts. pictureGrid and coverImage are
     * toggled against each other by the picture blocks in onBindViewHolder.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {

        public TextView article_title;

        public TextView topTag;

        public TextView comment;

        public TextView time;

        public RecyclerView pictureGrid;

        public ImageView coverImage;

        public TextView original;


        public ArticleViewHolder(View itemView) {
            super(itemView);
            article_title = (TextView) itemView.findViewById(R.id.article_title);
            topTag = (TextView) itemView.findViewById(R.id.istop);

            comment = (TextView) itemView.findViewById(R.id.comment);
            time = (TextView) itemView.findViewById(R.id.time);
            pictureGrid = (RecyclerView) itemView.findViewById(R.id.pic_recycleview);

            coverImage = (ImageView) itemView.findViewById(R.id.picimage);
            original = (TextView) itemView.findViewById(R.id.original);
        }
    }
}
