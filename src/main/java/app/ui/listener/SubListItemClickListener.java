/*
 * Row click handler that sends its bound SubListBean to the adapter's
 * OnSubListListener.onItemClick. It reads the listener at click time and does nothing when none is
 * set.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.module.common.Model.SubListBean;

public class SubListItemClickListener implements View.OnClickListener {
    public final SubListAdapter adapter;
    public final SubListBean item;

    public SubListItemClickListener(SubListAdapter adapter, SubListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (SubListAdapter.getListener(adapter) != null) {
            SubListAdapter.getListener(adapter).onItemClick(item);
        }
    }
}
