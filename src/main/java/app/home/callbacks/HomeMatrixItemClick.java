/*
 * Opens the channel detail screen when an item in the matrix detail list is tapped, passing the
 * tapped ChannelItem along as an intent extra.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import app.listener.OnItemClickListener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.ChannelDetailActivity;
import com.veldato.nanming.fragment.HomeMatrixDetailFragment;

public class HomeMatrixItemClick implements OnItemClickListener<ChannelItem> {
  public HomeMatrixItemClick(HomeMatrixDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position, ChannelItem item) {
    Intent intent = new Intent(this.fragment.getContext(), ChannelDetailActivity.class);
    // The whole ChannelItem goes under the key "channel", so ChannelDetailActivity must read it
    // back with that same key.
    intent.putExtra("channel", item);
    // The new screen is started from the fragment's holding activity rather than from the fragment
    // itself.
    HomeMatrixDetailFragment.holdingActivityOf(this.fragment).startActivity(intent);
  }

  public final HomeMatrixDetailFragment fragment;
}
