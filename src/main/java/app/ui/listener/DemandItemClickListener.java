/*
 * Opens the demand detail screen for the row at a fixed position. That row from the adapter's list
 * is sent as the Serializable extra "demand_data", and false is sent as "iscoment".
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.DemandChildActivity;
import com.veldato.nanming.activity.DemandDetailActivity;

import java.io.Serializable;

public class DemandItemClickListener implements View.OnClickListener {
    public final DemandChildActivity.DemandChildAdapter adapter;
    /**
     * The position is captured when the listener is made, so it must still index the same row when
     * the click arrives.
     */
    public final int position;

    public DemandItemClickListener(DemandChildActivity.DemandChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent =new Intent(DemandChildActivity.DemandChildAdapter.getContext(adapter), DemandDetailActivity.class);
        intent.putExtra("demand_data",(Serializable)DemandChildActivity.DemandChildAdapter.getDemandList(adapter).get(position));
        intent.putExtra("iscoment",false);
        DemandChildActivity.DemandChildAdapter.getContext(adapter).startActivity(intent);
    }
}
