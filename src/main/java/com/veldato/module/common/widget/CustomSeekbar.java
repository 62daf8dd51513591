/*
 * Stacks a row of equal-width labels above a SeekBar and gives the bar one step per label:
 * setLabels rebuilds the row and sets the maximum to the label count minus one. The
 * ResponseOnTouch listener is told only when the user lifts the finger, through
 * onStopTrackingTouch, and receives the bar's progress. setProgress moves the thumb without
 * reaching the listener.
 */
package com.veldato.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A seek bar with one step per label and the labels shown above it; a step the user picks is
 * reported to the ResponseOnTouch.
 */
public class CustomSeekbar extends LinearLayout {

    /**
     * Told the position the user picked.
     */
    public interface ResponseOnTouch {
        void onTouchResponse(int volume);
    }

    private final LinearLayout labelRow;
    private final SeekBar seekBar;
    private ResponseOnTouch responseOnTouch;

    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelRow = new LinearLayout(context);
        seekBar = new SeekBar(context);
        addView(labelRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only onStopTrackingTouch reports, so a drag produces one callback at its end, and
        // changes made in code produce none.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (responseOnTouch != null) {
                    // The value runs from 0 to the label count minus one and is the index of the
                    // chosen label.
                    responseOnTouch.onTouchResponse(bar.getProgress());
                }
            }
        });
    }

    public void setLabels(ArrayList<String> labels) {
        labelRow.removeAllViews();
        for (String label : labels) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setGravity(Gravity.CENTER);
            // A zero width with weight 1 gives every label an equal share of the row.
            labelRow.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Five labels give a maximum of 4, so steps 0 to 4 match the labels; an empty list gives 0
        // instead of -1.
        seekBar.setMax(Math.max(labels.size() - 1, 0));
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }
}
