/*
 * Marker interface that adds nothing to ViewPager's page-change listener.
 */
package app.indicator;

import android.support.v4.view.ViewPager;

public interface IndicatorPageListener extends ViewPager.OnPageChangeListener {
}
