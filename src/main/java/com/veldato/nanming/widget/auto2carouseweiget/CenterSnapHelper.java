package com.veldato.nanming.widget.auto2carouseweiget;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps the item nearest the centre of the RecyclerView into the centre once scrolling stops.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
