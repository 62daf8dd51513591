/*
 * Click handler on a demand list row that toggles like. With no user it opens login; otherwise it
 * calls like or unlike for the item's video id, swaps the like icon, rewrites the count label and
 * flips the item's like flag.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.view.View;

import app.util.ContentApi;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.DemandChildActivity;

public class DemandLikeListener implements View.OnClickListener {
    public final DemandChildActivity.DemandChildAdapter adapter;
    public final int position;
    public final DemandChildActivity.DemandChildAdapter.DemandViewHolder holder;

    public DemandLikeListener(DemandChildActivity.DemandChildAdapter adapter, int position, DemandChildActivity.DemandChildAdapter.DemandViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // A null Constant.user counts as logged out; no request is made.
        if(Constant.user==null){
            adapter.activity.toLogin();
        }else{
            // The label is worked out from getLikeNumber, which this class never changes. Unliking
            // shows the stored number and liking shows it plus one: with 12 stored, a like shows
            // 13 and a later unlike shows 12.
            if(adapter.getList().get(position).isWhetherLike()){
                ContentApi.postUnlike("2", adapter.getList().get(position).getVideoid());
                holder.likeImage.setImageResource(R.mipmap.common_like);
                holder.dianzan.setText(adapter.getList().get(position).getLikeNumber()+"");
                adapter.getList().get(position).setWhetherLike(false);
            }else{
                ContentApi.postLike("2", adapter.getList().get(position).getVideoid());
                holder.likeImage.setImageResource(R.mipmap.comon_like_select);
                holder.dianzan.setText((adapter.getList().get(position).getLikeNumber()+1)+"");
                adapter.getList().get(position).setWhetherLike(true);
            }
        }
    }
}
