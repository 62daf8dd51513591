/*
 * Click handler that opens DemandDetailActivity for the clicked demand, passing the list item
 * under "demand_data", or opens login when Constant.user is null.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.DemandChildActivity;
import com.veldato.nanming.activity.DemandDetailActivity;

import java.io.Serializable;

public class DemandOpenListener implements View.OnClickListener {
    public final DemandChildActivity.DemandChildAdapter adapter;
    public final int position;

    public DemandOpenListener(DemandChildActivity.DemandChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    //查看点播详情
    @Override
    public void onClick(View v) {
        if(Constant.user==null){
            adapter.activity.toLogin();
        }else{
            Intent intent=new Intent(adapter.getContext(), DemandDetailActivity.class);
            // The cast needs the list item's class to implement Serializable, or a
            // ClassCastException is thrown at click time. DemandDetailActivity reads the extra
            // back under the same key.
            intent.putExtra("demand_data",(Serializable) adapter.getList().get(position));
            adapter.getContext().startActivity(intent);
        }
    }
}
