/*
 * Switches the interactive tab fragment's ViewPager to a fixed page when a tab view is clicked,
 * reaching the pager through the adapter's fragment reference.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.InteractiveTabFragment;

public class InteractiveTabClick implements View.OnClickListener {
   public InteractiveTabClick(InteractiveTabAdapter adapter, int index) {
      this.adapter = adapter;
      // index is fixed when the listener is created, so each tab needs its own listener instance.
      this.index = index;
   }

   @Override
   public void onClick(View view) {
      this.adapter.fragment.viewPager.setCurrentItem(this.index);
   }

   public final InteractiveTabAdapter adapter;
   public final int index;
}
