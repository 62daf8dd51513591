/*
 * Describes a tab: its title plus drawable ids for the selected and unselected states.
 */
package ui.tabs.model;

import android.support.annotation.DrawableRes;

public interface TabEntity {

    String getTitle();

    @DrawableRes
    int getSelectedIcon();

    @DrawableRes
    int getUnselectedIcon();
}
