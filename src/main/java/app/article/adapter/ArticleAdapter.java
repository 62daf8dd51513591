/*
 * Shows a list of articles in a RecyclerView, with every row built in code rather than inflated
 * from XML: a text column on the left and a fixed-size cover on the right. setList swaps the
 * backing list and refreshes the view. onBindViewHolder fills the title, a "source  time" info
 * line and the first cover URL for the row at that position. Each bind also installs a new click
 * listener that holds this adapter and the bound article. The static getListener gives code
 * outside the adapter access to the listener field.
 */
package app.article.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils;

import com.bumptech.glide.Glide;
import com.veldato.module.common.Model.SubArticleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles of the subscribed media: title, source and time, with the cover on the right when the
 * article has one. A tap is passed to the listener set with setListener.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {

    /**
     * Receives the tapped article.
     */
    public interface ArticleClickListener {
        void onArticleClick(SubArticleModel.ListBean article);
    }

    public Context context;
    /**
     * Starts as an empty list so getItemCount and binding work before setList is called. After
     * setList it is never null.
     */
    public List<SubArticleModel.ListBean> list = new ArrayList<>();
    public ArticleClickListener listener;

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    public static ArticleClickListener getListener(ArticleAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given articles (a null list shows none) and refreshes the list.
     */
    public void setList(List<SubArticleModel.ListBean> list) {
        // A null argument becomes a new empty list. A non-null list is kept by reference, so later
        // changes the caller makes appear only after another notify.
        this.list = list == null ? new ArrayList<SubArticleModel.ListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        String id = list.get(position).getId();
        // The id's hash becomes the item id, and a null id falls back to the position. For
        // example, position 3 with a null id gives 3.
        return id == null ? position : id.hashCode();
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        SubArticleModel.ListBean article = list.get(position);
        holder.title.setText(article.getTitle());
        // The source is followed by two spaces as a separator; a missing source leaves only the
        // time. For example, "Daily" and a recent time give "Daily  " plus the relative time.
        String source = TextUtils.isEmpty(article.getResource()) ? "" : article.getResource() + "  ";
        // A time of 0 or less is treated as absent and adds nothing.
        holder.info.setText(source + (article.getTime() > 0 ? DateUtils.formatRelativeTime(article.getTime()) : ""));
        // pic_url may hold several URLs joined by '|' (escaped because split takes a regex); only
        // the first is shown. For example, "a.jpg|b.jpg" gives "a.jpg", and "|b.jpg" gives "",
        // which hides the cover.
        String cover = TextUtils.isEmpty(article.getPic_url()) ? null : article.getPic_url().split("\\|")[0];
        if (TextUtils.isEmpty(cover)) {
            // GONE rather than INVISIBLE, so the weighted text column can take the full row width.
            holder.cover.setVisibility(ViewGroup.GONE);
        } else {
            holder.cover.setVisibility(ViewGroup.VISIBLE);
            Glide.with(context).load(cover).centerCrop().into(holder.cover);
        }
        // The listener is recreated on every bind, so a recycled holder always reports the article
        // now shown.
        holder.itemView.setOnClickListener(new app.article.adapter.ArticleClickListener(this, article));
    }

    /**
     * Holds the row's three views. Every pixel size is a dp value multiplied by the screen
     * density.
     */
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView info;
        public ImageView cover;

        public ArticleHolder(Context context) {
            super(new LinearLayout(context));
            // Converts dp to pixels. At density 2, the 15/12 dp padding becomes 30/24 px.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (12 * density));
            // The row is a direct child of the RecyclerView, so it needs
            // RecyclerView.LayoutParams: full width, height fitted to its content.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout text = new LinearLayout(context);
            text.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.rgb(34, 34, 34));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            text.addView(title);
            info = new TextView(context);
            info.setTextColor(Color.GRAY);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            info.setPadding(0, (int) (8 * density), 0, 0);
            text.addView(info);
            // Width 0 with weight 1 lets the text column fill whatever the cover and its margin
            // leave.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is 110×75 dp; at density 3 that is 330×225 px, plus a 30 px left margin.
            LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams((int) (110 * density), (int) (75 * density));
            coverParams.leftMargin = (int) (10 * density);
            coverParams.gravity = Gravity.CENTER_VERTICAL;
            row.addView(cover, coverParams);
        }
    }
}
