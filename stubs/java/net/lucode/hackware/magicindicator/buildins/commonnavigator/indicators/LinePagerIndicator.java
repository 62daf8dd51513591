// Stand-in for MagicIndicator's LinePagerIndicator (not the real library): a line along the
// bottom of the selected tab, as wide as the tab or, in MODE_EXACTLY, of a set width centred
// under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the width given to setLineWidth. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private final float lineHeight;
    private int[] colors = {Color.BLACK};
    private List<PositionData> positions;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** The line takes the colour of the selected position, cycling through the given colours. */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    /**
     * Jumps straight to the selected tab, unlike MagicIndicator, which slides the line and blends
     * colours as the page scrolls.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || selected < 0 || selected >= positions.size() || colors.length == 0) {
            return;
        }
        PositionData tab = positions.get(selected);
        float left = tab.mLeft;
        float right = tab.mRight;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        paint.setColor(colors[selected % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
