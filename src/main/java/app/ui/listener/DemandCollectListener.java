/*
 * Click handler on a demand list row that toggles the item's collected state. With no logged-in
 * user it opens login; otherwise it calls the collect or uncollect endpoint for the item's video
 * id, swaps the icon and flips the item's flag.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.view.View;

import app.util.ContentApi;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.DemandChildActivity;

//收藏或取消收藏
public class DemandCollectListener implements View.OnClickListener {
    public final DemandChildActivity.DemandChildAdapter adapter;
    public final int position;
    public final DemandChildActivity.DemandChildAdapter.DemandViewHolder holder;

    public DemandCollectListener(DemandChildActivity.DemandChildAdapter adapter,int position,DemandChildActivity.DemandChildAdapter.DemandViewHolder holder){
        this.adapter = adapter;
        // position indexes adapter.getList() when the click happens, so the list must still hold
        // that item at that index.
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // A null Constant.user counts as logged out; nothing is posted and nothing changes.
        if(Constant.user==null){
            adapter.activity.toLogin();
        }else{
            // The icon and flag change right after the ContentApi call, and the code here reads no
            // result from that call first.
            if(adapter.getList().get(position).isWhetherCollect()){
                ContentApi.postUncollect("2", adapter.getList().get(position).getVideoid());
                holder.collection.setImageResource(R.mipmap.collection);
                adapter.getList().get(position).setWhetherCollect(false);
            }else{
                ContentApi.postCollect("2", adapter.getList().get(position).getVideoid());
                holder.collection.setImageResource(R.mipmap.collection_select);
                adapter.getList().get(position).setWhetherCollect(true);
            }
        }
    }
}
