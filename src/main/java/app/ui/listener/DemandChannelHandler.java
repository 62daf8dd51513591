/*
 * Handler that applies demand channel UI updates by message code. Code 1 builds the group adapter
 * over channelTypes and attaches it to a vertical RecyclerView. Code 2 shows the edit layout and
 * refreshes the selected, my-channel and group adapters. Code 3 refreshes only the my-channel
 * adapter, and code 4 hides the edit layout. Other codes are ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.article.adapter.ChannelGroupAdapter;

import com.veldato.nanming.R;
import com.veldato.nanming.activity.DemandChannelActivity;

public class DemandChannelHandler extends Handler {
    private final DemandChannelActivity demandChannelActivity;

    public DemandChannelHandler(DemandChannelActivity demandChannelActivity) {
        this.demandChannelActivity = demandChannelActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            demandChannelActivity.typeAdapter = new ChannelGroupAdapter(demandChannelActivity,
                    demandChannelActivity.channelTypes);
            demandChannelActivity.typeListView = (RecyclerView) demandChannelActivity.findViewById(R.id.recyclerview2);

            LinearLayoutManager layoutManager = new LinearLayoutManager(demandChannelActivity,
                    LinearLayout.VERTICAL, false);
            demandChannelActivity.typeListView.setLayoutManager(layoutManager);
            demandChannelActivity.typeListView.setAdapter(demandChannelActivity.typeAdapter);
        } else if (msg.what == 2) {
            demandChannelActivity.editLayout.setVisibility(View.VISIBLE);
            demandChannelActivity.selectedAdapter.notifyDataSetChanged();
            demandChannelActivity.myChannelAdapter.notifyDataSetChanged();
            demandChannelActivity.typeAdapter.notifyDataSetChanged();
        } else if (msg.what == 3) {
            demandChannelActivity.myChannelAdapter.notifyDataSetChanged();
        } else if (msg.what == 4) {
            demandChannelActivity.editLayout.setVisibility(View.GONE);
        }
    }
}
