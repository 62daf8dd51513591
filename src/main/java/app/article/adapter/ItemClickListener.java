/*
 * Forwards a click to the ChannelEditAdapter's clickListener, with the position captured at
 * construction. When no listener is set, the click is ignored.
 */
package app.article.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    private final ChannelEditAdapter adapter;
    private final int position;

    public ItemClickListener(ChannelEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, position);
        }
    }
}
