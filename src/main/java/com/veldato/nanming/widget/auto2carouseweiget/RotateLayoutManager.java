/*
 * Tilts each item around its cross axis in proportion to its distance from the centre, through the
 * styling hook that the base layout calls for every item it lays out.
 */
package com.veldato.nanming.widget.auto2carouseweiget;

import android.content.Context;
import android.view.View;

/**
 * Page-by-page layout whose neighbour items turn away slightly as they leave the centre.
 */
public class RotateLayoutManager extends ViewPagerLayoutManager {
    private static final float MAX_ANGLE = 30f;

    public RotateLayoutManager(Context context, int itemSpace, int orientation) {
        super(context, itemSpace, orientation);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // The distance in pages is clamped to -1..1, so items a page or more away tilt by the full
        // angle, and an item half a page away tilts by 15 degrees.
        float fraction = Math.max(-1f, Math.min(1f, targetOffset / getInterval()));
        if (orientation == HORIZONTAL) {
            itemView.setRotationY(-fraction * MAX_ANGLE);
        } else {
            itemView.setRotationX(fraction * MAX_ANGLE);
        }
    }
}
