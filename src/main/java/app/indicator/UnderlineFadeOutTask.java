/*
 * Lowers the alpha of the underline paint step by step, redrawing each time, until it reaches
 * zero; it does nothing once fading is turned off on the indicator.
 */
package app.indicator;

import com.veldato.module.common.lib.UnderlinePageIndicator;

public class UnderlineFadeOutTask implements Runnable {

    public final UnderlinePageIndicator indicator;

    public UnderlineFadeOutTask(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (!indicator.mFades) {
            return;
        }

        final int fadeBy = indicator.mFadeBy;
        // The result is clamped at zero. For example, alpha 40 with fadeBy 25 gives 15, then
        // max(15 - 25, 0) = 0.
        final int alpha = Math.max(indicator.mPaint.getAlpha() - fadeBy, 0);
        indicator.mPaint.setAlpha(alpha);
        indicator.invalidate();
        // keep fading until fully transparent
        if (alpha > 0) {
            // Reposts itself every 30 ms, so a fade from 255 by 25 takes 11 steps.
            indicator.postDelayed(this, 30);
        }
    }
}
