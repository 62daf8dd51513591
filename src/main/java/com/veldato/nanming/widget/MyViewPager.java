/*
 * Extends ViewPager so it advances one page at a fixed interval, driven by messages on a Handler
 * that reschedule themselves after each step. startAutoScroll and pauseAutoScroll queue a start
 * message, the handler turns it into a delayed advance, and each advance queues the next one.
 * Touch input cancels the loop on press or drag and resumes it after a pause on release. The
 * autoPlay flag is false while a cycle has been started and true after stopScroll, and stopScroll
 * acts only in the false state.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class MyViewPager extends ViewPager {

    /**
     * Delay in milliseconds between one page advance and the next.
     */
    public int interval = 3500;
    public boolean autoPlay = true;
    public int pagerSize;

    public ScrollHandler handler = new ScrollHandler(new WeakReference<>(this));



    /**
     * Being a static nested class, the handler holds no implicit reference to the pager, so queued
     * delayed messages do not keep a detached view alive; the weak reference below is its only
     * link.
     */
    private static class ScrollHandler extends Handler {

        public WeakReference<MyViewPager> viewRef;

        public ScrollHandler(WeakReference<MyViewPager> t) {
            this.viewRef = t;
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the pager has been garbage-collected, so no reschedule
            // happens and the loop ends.
            if (viewRef.get() == null) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                // Start message: begins a cycle by queuing the first advance one interval later.
                case 0:
                    scheduleNextScroll(viewRef.get());
                    break;
                case 2:
                    // advance one page, then schedule the next advance
                    viewRef.get().setCurrentItem(viewRef.get().getCurrentItem() + 1, true);
                    scheduleNextScroll(viewRef.get());
                    break;
                case 4:
                    scheduleNextScroll(viewRef.get());
                    break;
                case 3:
                    scheduleNextScroll(viewRef.get());
                    break;
            }
        }
    }

    public static void scheduleNextScroll(MyViewPager viewPager) {
        viewPager.sendScrollMessage();
    }

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Release calls this with 4500, so the next page change comes 4500 plus 3500, that is 8000 ms,
     * after the finger lifts.
     */
    public void pauseAutoScroll(long delayed){
        autoPlay = false;
        Message message = new Message();
        message.what = 0;
        handler.sendMessageDelayed(message, delayed);
    }

    public final void sendScrollMessage() {
        Message message = new Message();
        message.what = 2;
        handler.sendMessageDelayed(message, interval);
    }

    /**
     * Sets autoPlay back to true, so a later stopScroll call finds no running cycle and does
     * nothing.
     */
    public void cancelScrollMessages() {
        if (handler != null) {
            autoPlay = true;
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
    }

    public void startAutoScroll(){
        // Marks a cycle as running; without this stopScroll would skip its cancellation.
        autoPlay = false;
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first press or move cancels, because stopScroll flips autoPlay to true;
                // the later moves of the same drag do nothing.
                stopScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                stopScroll();
                break;
            case MotionEvent.ACTION_UP:
                pauseAutoScroll(4500);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setPagerSize(int size){
        this.pagerSize = size;
    }

    /**
     * automatic stop scroll, click or slide it will be stop
     */
    public void stopScroll() {
        if (!autoPlay) {
            autoPlay = true;
            cancelScrollMessages();
            // Clears every message and callback left in the queue, not just the ones removed by
            // number above.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
