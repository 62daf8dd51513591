package app.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A ViewHolder that binds one item of type T itself.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses fill their own views from item here; a recycled holder is bound again with the
     * new item.
     */
    public abstract void bind(T item, int position);
}
