// Stand-in for the mingle ShapeLoading LoadingView (com.mingle.widget; not the real library): a
// frame with a centred indeterminate progress spinner, shown and hidden by the app while pages load.
package com.mingle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a spinner here; the real LoadingView animates bouncing shapes.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
