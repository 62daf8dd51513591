/*
 * Opens the search screen from the xiuwen fragment when the search view is clicked, telling it
 * which search type to use.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.SearchActivity;
import com.veldato.nanming.fragment.HomeXiuwenFragment;

public class HomeXiuwenSearchClick implements View.OnClickListener {
  public HomeXiuwenSearchClick(HomeXiuwenFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.fragment.getContext(), SearchActivity.class);
    // The type is sent as the string "1", so SearchActivity must read it as a string extra.
    intent.putExtra("type", "1");
    // The activity is started through the fragment rather than its holding activity.
    this.fragment.startActivity(intent);
  }

  public final HomeXiuwenFragment fragment;
}
