/*
 * onDraw builds a rounded-rectangle path over the view's bounds on every draw and clips the canvas
 * to it. ImageView then draws the picture inside that clip, and the white mask is painted there
 * too. The location and mask setters invalidate so the next frame uses them; position is only
 * stored.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rounded rectangle. location picks the rounded corners (0 all, 1 top,
 * 2 bottom, 3 left, 4 right); whiteZZType other than 0 lays a half-transparent white mask over the
 * picture; position is the item index the image belongs to.
 */
public class MagicRoundRectImage extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * 6dp in pixels, fixed when the view is created.
     */
    private final float radius;
    private int location;
    private int position;
    private int whiteZZType;

    public MagicRoundRectImage(Context context) {
        this(context, null);
    }

    public MagicRoundRectImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicRoundRectImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setLocation(int location) {
        this.location = location;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWhiteZZType(int whiteZZType) {
        this.whiteZZType = whiteZZType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        boolean all = location == 0;
        // A location outside 0 to 4 matches no case, so all four radii are 0 and the corners stay
        // square.
        float topLeft = all || location == 1 || location == 3 ? radius : 0;
        float topRight = all || location == 1 || location == 4 ? radius : 0;
        float bottomRight = all || location == 2 || location == 4 ? radius : 0;
        float bottomLeft = all || location == 2 || location == 3 ? radius : 0;
        clipPath.reset();
        // The array gives an x and y radius per corner, clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left.
        clipPath.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        // restoreToCount drops the clip again so it does not reach later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        if (whiteZZType != 0) {
            // An alpha of 128 out of 255 is about half-transparent white, drawn only inside the
            // rounded clip.
            canvas.drawColor(Color.argb(128, 255, 255, 255));
        }
        canvas.restoreToCount(save);
    }
}
