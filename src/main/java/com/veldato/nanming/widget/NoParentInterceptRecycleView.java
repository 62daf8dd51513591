/*
 * Keeps ancestor views from taking over touches that start in this list, and hands vertical drags
 * back to them once they clearly dominate. onInterceptTouchEvent asks the parent not to intercept
 * on every event it sees. onTouchEvent stores the down point in downX and downY. On each move it
 * compares the distances from that point with touchSlop, which the constructor reads from the
 * system, and sets the parent's interception flag from the result.
 */
package com.veldato.nanming.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 界面左右滚动时不会触发上下滚动
 */
public final class NoParentInterceptRecycleView extends RecyclerView {

   public int downX;
   public int downY;
   public int touchSlop;

   /**
    * Reports true for either direction whatever the content, so callers checking horizontal
    * scrollability always see this view as scrollable.
    */
   @Override public boolean canScrollHorizontally(int direction) {
      return true;
   }

   @Override public boolean onInterceptTouchEvent(MotionEvent event) {

      if (getParent() != null) {
         getParent().requestDisallowInterceptTouchEvent(true);
      }

      return super.onInterceptTouchEvent(event);
   }

   public NoParentInterceptRecycleView(Context context) {
      // Mask 6 sets bits 2 and 4, so both attrs and defStyle fall back to null and 0.
      this(context, null, 0, 6, null);
   }

   public NoParentInterceptRecycleView(Context context, AttributeSet attrs) {
      // Mask 4 sets only bit 4: the given attrs are kept and defStyle falls back to 0.
      this(context, attrs, 0, 4, null);
   }

   // Default-argument constructor: bit 2 of mask defaults attrs, bit 4 defaults defStyle
   public NoParentInterceptRecycleView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   public NoParentInterceptRecycleView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      ViewConfiguration configuration = ViewConfiguration.get(context);
      // Density-scaled distance in pixels; the move test in onTouchEvent uses this value and twice
      // this value.
      touchSlop = configuration.getScaledTouchSlop();
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override public boolean onTouchEvent(MotionEvent event) {
      Integer action = event != null ? event.getAction() : null;

      if (action != null && action == MotionEvent.ACTION_DOWN) {
         downX = (int) event.getX();
         float abs = event.getY();
         downY = (int) abs;
         getParent().requestDisallowInterceptTouchEvent(true);

      } else if (action != null && action == MotionEvent.ACTION_MOVE) {
         float x = event.getX();
         float y = event.getY();
         float abs1 = Math.abs(y - downY);
         float abs2 = Math.abs(x - downX);
         // Keep the gesture here if the vertical travel is within slop or the horizontal travel
         // reaches twice the slop. With slop 8: dy 5 keeps it; dy 20 and dx 16 keeps it; dy 20 and
         // dx 10 lets the parent intercept.
         if (abs1 <= touchSlop || abs2 >= (touchSlop * 2)) {
            getParent().requestDisallowInterceptTouchEvent(true);
         } else {
            getParent().requestDisallowInterceptTouchEvent(false);
         }
      }

      return super.onTouchEvent(event);
   }
}
