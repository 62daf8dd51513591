/*
 * Drags a RecyclerView row's item view sideways through View.scrollTo. onInterceptTouchEvent
 * records the down point and row and claims the gesture once it turns horizontal; onTouchEvent
 * then moves the row and settles it on release. Both calls share the fields, which each down
 * resets.
 */
package app.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-reveal menu for RecyclerView rows: a horizontal drag scrolls the row's item view to the
 * left by up to the menu width the Callback reports; on release the row snaps open or shut. Only
 * one row stays open; touching another row closes it.
 */
public class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Supplies the row geometry. A menu width of 0 or less means the row has no menu.
     */
    public interface Callback {
        int getMenuWidth(RecyclerView.ViewHolder holder);

        View findChildView(float x, float y);

        RecyclerView.ViewHolder getChildViewHolder(View view);
    }

    private final Callback callback;
    private final int touchSlop;
    private View touchedView;
    /**
     * The row left open by the last release; null when every row is shut.
     */
    private View openView;
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * The offset at the down, so dragging an already open row continues from where it stands.
     */
    private int startScrollX;
    private boolean dragging;

    public SwipeItemTouchListener(Context context, Callback callback) {
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = e.getX();
                downY = e.getY();
                touchedView = callback.findChildView(e.getX(), e.getY());
                // Touching the open row itself keeps it open, so it can be dragged shut.
                if (openView != null && openView != touchedView) {
                    openView.scrollTo(0, 0);
                    openView = null;
                }
                menuWidth = 0;
                if (touchedView != null) {
                    menuWidth = callback.getMenuWidth(callback.getChildViewHolder(touchedView));
                    startScrollX = touchedView.getScrollX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // Claims only a mainly horizontal move past the touch slop on a row with a menu;
                // other moves stay with normal list scrolling. Returning true sends the rest of
                // the gesture to onTouchEvent, and the parent is told not to intercept.
                if (touchedView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!dragging || touchedView == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the offset: with menuWidth 200 and start 0, 150 px left gives
                // 150, while 50 px right gives -50, clamped to 0.
                int scrollX = startScrollX + (int) (downX - e.getX());
                touchedView.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half: menuWidth 201 gives 100, so offset 101 snaps open and 100 snaps
                // shut.
                if (touchedView.getScrollX() > menuWidth / 2) {
                    touchedView.scrollTo(menuWidth, 0);
                    openView = touchedView;
                } else {
                    touchedView.scrollTo(0, 0);
                    openView = null;
                }
                dragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
