/*
 * Shows up to three thumbnails from a string array of image addresses, loading each with Glide
 * from a URL sized to 234x146. Each item view gets a click listener that forwards to one optional
 * callback. The tapped index is not passed on. setListener can set or replace the callback at any
 * time.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.article.util.ImageUrlHelper;
import com.bumptech.glide.Glide;

import com.veldato.nanming.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public Context context;
    public String[] images;
    public ImageClickCallback listener;

    public interface ImageClickCallback {
        void onImageClick();
    }
    public void setListener(ImageClickCallback imageClickCallback){
        this.listener = imageClickCallback;
    }

    public static ImageClickCallback getListener(ImageAdapter adapter) {
        return adapter.listener;
    }
    public ImageAdapter(String[] images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null array yields no items, and longer arrays are cut to the first three. For example,
        // five images show indexes 0 to 2, so onBindViewHolder never reads past index 2.
        int length = this.images == null? 0 : this.images.length;
        if (length > 3){
            return 3;
        }else{
            return length;
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_view);
            // The listener is attached once, when the holder is created, and looks the callback up
            // at click time, so a callback set after binding still receives clicks.
            view.setOnClickListener(new ImageItemClickListener(this, ImageAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder viewHolder, int i) {
        String url = ImageUrlHelper.getSizedImageUrl(
                this.context,
                this.images[i],
                234, 146);
        Glide.with(context).load(url).into(viewHolder.imageView);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_img, viewGroup, false);
        ImageHolder holder = new ImageHolder(itemView);
        return holder;
    }
}
