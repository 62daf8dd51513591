/*
 * Callback for a tap on a list item, given the tapped view and its adapter position.
 */
package app.events;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
