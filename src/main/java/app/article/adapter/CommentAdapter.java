/*
 * Lists comments and ends with one footer row. getItemCount counts the footer, getItemViewType
 * gives the footer type to the position just past the last comment, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills only comment rows, with the nickname, the
 * formatted audit time, the text, and an avatar loaded by Glide.
 */
package app.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldato.module.common.Model.CommentItem;
import com.veldato.nanming.R;

import app.util.DateUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than content gets the footer layout.
     */
    public int footerType = 0;
    public int content = 1;

    public List<CommentItem> comments;
    public Context context;

    public CommentAdapter(List<CommentItem> list, Context context) {
        comments = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // Example: 3 comments give 4 rows, with positions 0 to 2 for comments and position 3 for
        // the footer. A null list gives the footer alone.
        return comments != null ? 1 + comments.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list has only the footer row, matching the count.
        if (comments == null || position == comments.size()) {
            return footerType;
        } else {
            return content;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer holder has no views to fill, so it is skipped here.
        if (holder instanceof CommentViewHolder) {

            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            // A null nickname is shown as empty text.
            commentViewHolder.username.setText(comments.get(position).getUser_nickname() == null ? "" : comments.get(position).getUser_nickname());

            commentViewHolder.time.setText(DateUtils.formatDateMinute(comments.get(position).getAudit_time()));

            commentViewHolder.content.setText(comments.get(position).getComment_content());

            DrawableTypeRequest requestCreator = Glide.with(context).load(comments.get(position).getUser_head_url());

            // The error image is shown when the avatar URL fails to load.
            requestCreator.error(R.mipmap.icon_mine);

            requestCreator.into(commentViewHolder.comment_head);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == content) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_view_holder, parent, false);
            return new CommentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_footer, parent, false);
            return new CommentFooterViewHolder(view);
        }
    }


    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView username;
        public TextView time;
        public TextView content;
        public ImageView comment_head;

        public CommentViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
            comment_head = itemView.findViewById(R.id.comment_head);
        }
    }

    /**
     * Holds the inflated footer layout and nothing else, so binding leaves it unchanged.
     */
    public class CommentFooterViewHolder extends RecyclerView.ViewHolder {

        public CommentFooterViewHolder(View view) {
            super(view);
        }
    }
}
