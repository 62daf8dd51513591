/*
 * Holds the title text and image views of an image-with-title row, found once by id when the
 * holder is created.
 */
package app.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldato.nanming.R;

public class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
    }
}
