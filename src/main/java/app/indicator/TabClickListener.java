package app.indicator;

import android.view.View;

import com.veldato.module.common.lib.TabPageIndicator;

public class TabClickListener implements View.OnClickListener {
    public final TabPageIndicator indicator;

    public TabClickListener(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    public void onClick(View v) {
        // Cast fails with ClassCastException if attached to any other view type.
        TabPageIndicator.b_2 tabView = (TabPageIndicator.b_2) v;
        // Read before setCurrentItem so a repeated click can be detected.
        final int oldSelected = TabPageIndicator.a(indicator).getCurrentItem();
        final int newSelected = tabView.getIndex();
        TabPageIndicator.a(indicator).setCurrentItem(newSelected);
        // clicking the already selected tab notifies the listener
        if (oldSelected == newSelected && TabPageIndicator.b(indicator) != null) {
            TabPageIndicator.b(indicator).I(newSelected);
        }
    }
}
