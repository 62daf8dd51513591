/*
 * running records that start was called and pause has not been since; playing records that
 * nextPage is scheduled. Touches and window attachment change only playing, and resume play only
 * while running is set. The runnable reposts itself every DELAY milliseconds, and play posts it
 * only when not already playing, so repeated calls do not stack runs.
 */
package com.veldato.nanming.widget.auto2carouseweiget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that, once started, moves its ViewPagerLayoutManager to the next page every few
 * seconds (back to the first after the last when the layout does not loop). A touch holds the
 * play until the finger is lifted.
 */
public class AutoPlayRecyclerView extends RecyclerView {
    private static final long DELAY = 3000;
    private boolean running;
    private boolean playing;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // A run that slipped through after stop ends here without reposting.
            if (!playing) {
                return;
            }
            LayoutManager layoutManager = getLayoutManager();
            // Another layout manager, or fewer than two items, means no scroll, but the timer
            // still reposts.
            if (layoutManager instanceof ViewPagerLayoutManager && layoutManager.getItemCount() > 1) {
                ViewPagerLayoutManager pager = (ViewPagerLayoutManager) layoutManager;
                // With 4 items at position 3, (3 + 1) % 4 = 0 goes back to the first.
                int next = (pager.getCurrentPosition() + 1) % pager.getItemCount();
                smoothScrollToPosition(next);
            }
            postDelayed(this, DELAY);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        running = true;
        play();
    }

    public void pause() {
        running = false;
        stop();
    }

    private void play() {
        if (!playing) {
            playing = true;
            postDelayed(nextPage, DELAY);
        }
    }

    private void stop() {
        playing = false;
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops even when running is false; the lift then resumes only if start was
                // called.
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    play();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is attached again picks up play only when start is in force.
        if (running) {
            play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
