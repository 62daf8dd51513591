package com.veldato.nanming.widget.auto2carouseweiget;

import android.content.Context;
import android.view.View;

/**
 * Horizontal carousel: the centred item is full size and the others shrink with their distance
 * from the centre.
 */
public class CarouselLayoutManager extends ViewPagerLayoutManager {
    private static final float MIN_SCALE = 0.7f;

    public CarouselLayoutManager(Context context) {
        this(context, 0);
    }

    public CarouselLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace, HORIZONTAL);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // The fraction is capped at one interval away. Scale runs from 1 at the centre down to
        // 0.7; half an interval away gives 0.85.
        float fraction = Math.min(1f, Math.abs(targetOffset) / getInterval());
        float scale = 1f - (1f - MIN_SCALE) * fraction;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
