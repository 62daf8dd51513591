/*
 * Shows either the children added to it or a state panel in their place, by changing visibility
 * rather than removing views. Every show method except showContent goes through showState, which
 * creates the panel on first use, hides the other children and sets the spinner, image, message
 * and button for that state. showContent hides the panel and shows the other children again. The
 * panel is appended as a child on first use and reused afterwards.
 */
package com.veldato.module.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldato.nanming.R;

/**
 * A layout that shows either its content (the children given in XML) or one state in their
 * place: loading, empty, error or offline, each with an image, a message and, for errors, a button.
 */
public class StatefulLayout extends LinearLayout {

    private LinearLayout stateView;
    private ProgressBar progress;
    private ImageView image;
    private TextView message;
    private Button button;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Built lazily, so a layout that only ever shows content never creates the panel, and the
     * panel is added after the children that already exist.
     */
    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        button = new Button(context);
        stateView.addView(progress);
        stateView.addView(image);
        stateView.addView(message);
        stateView.addView(button);
        // MATCH_PARENT lets the panel fill the layout while the content children are GONE.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The panel is skipped here; the callers set its visibility themselves.
            if (child != stateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showState(boolean loading, int imageRes, int textRes, int buttonTextRes, OnClickListener listener) {
        ensureStateView();
        setContentVisible(false);
        stateView.setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        // An imageRes of 0 means no image: the previous drawable stays set but is hidden.
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        image.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        // setText(int) needs a valid string resource and throws Resources.NotFoundException
        // otherwise.
        message.setText(textRes);
        // The button appears only when a listener is given; its text is still set for loading and
        // empty states, where it stays hidden.
        button.setVisibility(listener != null ? VISIBLE : GONE);
        button.setText(buttonTextRes);
        // A null listener also clears the one left from an earlier error state.
        button.setOnClickListener(listener);
    }

    public void showContent() {
        // Before any state has been shown there is no panel, so only the children's visibility
        // changes.
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        setContentVisible(true);
    }

    public void showLoading() {
        showState(true, 0, R.string.stf_loading, R.string.stf_retry, null);
    }

    public void showEmpty() {
        showEmpty(R.string.stf_empty, 0);
    }

    public void showEmpty(int textRes, int imageRes) {
        showState(false, imageRes, textRes, R.string.stf_retry, null);
    }

    public void showError(int textRes, int imageRes, OnClickListener listener) {
        showState(false, imageRes, textRes, R.string.stf_retry, listener);
    }

    public void showErrorWithButton(int textRes, int buttonTextRes, int imageRes, OnClickListener listener) {
        showState(false, imageRes, textRes, buttonTextRes, listener);
    }

    /**
     * Builds the same panel as showError; only the text and image passed by the caller differ.
     */
    public void showOffLine(int textRes, int imageRes, OnClickListener listener) {
        showState(false, imageRes, textRes, R.string.stf_retry, listener);
    }

}
