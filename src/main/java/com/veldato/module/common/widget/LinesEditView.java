/*
 * Builds, in code, a vertical pair: an EditText and below it a TextView that shows the typed
 * length against a cap. A TextWatcher calls showCount after every edit. setMaxCount both installs
 * a LengthFilter with the cap and refreshes the counter, so the limit and the label always change
 * together.
 */
package com.veldato.module.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line input with a counter of the characters typed against the most allowed.
 */
public class LinesEditView extends LinearLayout {

    private final EditText input;
    private final TextView counter;
    /**
     * Default cap; the constructor passes it through setMaxCount so the filter and label exist
     * from the start.
     */
    private int maxCount = 240;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        input = new EditText(context);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(5);
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        // Runs last because setMaxCount touches both input and counter; with empty input the label
        // reads 0/240.
        setMaxCount(maxCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Replaces any filters set earlier on the input, so only this cap applies to later typing
        // or pasting.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        showCount();
    }

    public String getContentText() {
        return input.getText().toString();
    }

    private void showCount() {
        // input.length() counts the characters of the current text, e.g. 12 typed with a cap of
        // 240 shows 12/240.
        counter.setText(input.length() + "/" + maxCount);
    }
}
