/*
 * Subscribe label click handler that sends the bound SubListBean and its bind-time position to the
 * adapter's OnSubListListener.onSubscribeClick, or does nothing when no listener is set.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.module.common.Model.SubListBean;

public class SubscribeButtonListener implements View.OnClickListener {
    public final SubListAdapter adapter;
    public final SubListBean item;
    /**
     * The adapter index at bind time; it is updated only when the row is bound again.
     */
    public final int position;

    public SubscribeButtonListener(SubListAdapter adapter, SubListBean item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (SubListAdapter.getListener(adapter) != null) {
            SubListAdapter.getListener(adapter).onSubscribeClick(item, position);
        }
    }
}
