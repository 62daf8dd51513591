/*
 * Shows headline cover images in one of three layouts, chosen by how many headlines there are.
 * setList stores the list and refreshes, getItemViewType maps the count to a type, and
 * onCreateViewHolder inflates the matching layout. Every holder binds by loading the item's image
 * URL with Glide and falls back to a default picture on error.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldato.module.common.Model.HeadLinePostBean;
import com.veldato.nanming.R;

import app.article.holder.BaseViewHolder;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

public class HeadLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HeadLinePostBean> list;

    /**
     * Type codes, one for each of the three layouts.
     */
    public final int typeSingle = 0x01;

    public final int typeDouble = 0x02;

    public final int typeTriple = 0x03;

    public final LayoutInflater inflater;

    public Context context;

    public HeadLineAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor that the inner holder uses to get the context for Glide.
     */
    public static Context getContext(HeadLineAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so getItemViewType is only called after a list has been set.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not the position, so every row uses the same layout:
        // one headline gives single, two give double, three or more give triple. For example, five
        // headlines all use the triple layout.
        if (list.size() == 1) {
            return typeSingle;
        } else if (list.size() == 2) {
            return typeDouble;
        } else {
            return typeTriple;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder created here extends BaseViewHolder<HeadLinePostBean>, so this cast
        // matches.
        HeadLinePostBean item = list.get(position);
        ((BaseViewHolder<HeadLinePostBean>)holder).bind(item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType){
            case typeSingle:
                return new HeadLineViewHolder(inflater.inflate(R.layout.item_head_line_single, parent, false));
            case typeDouble:
                return new HeadLineViewHolder(inflater.inflate(R.layout.item_head_line_double, parent, false));
            case typeTriple:
                return new HeadLineViewHolder(inflater.inflate(R.layout.item_head_line_triple, parent, false));
            // Any other type falls back to the single layout.
            default:
            return new HeadLineViewHolder(inflater.inflate(R.layout.item_head_line_single, parent, false));

        }
    }


    /**
     * A full refresh is needed because the layout of every row depends on the total count.
     */
    public void setList(List<HeadLinePostBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    private class HeadLineViewHolder extends BaseViewHolder<HeadLinePostBean> {

        public ImageView cover;

        public HeadLineViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_head_line_cover);
        }

        @Override
        public void bind(HeadLinePostBean item, int position) {
            DrawableTypeRequest creator = Glide.with(HeadLineAdapter.getContext(HeadLineAdapter.this)).load(item.getUrl());
            creator.error(R.drawable.picture_default);
            creator.into(cover);

        }
    }
}
