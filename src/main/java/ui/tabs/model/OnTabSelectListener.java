/*
 * Callbacks for selecting a new tab and for re-clicking the current one.
 */
package ui.tabs.model;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
