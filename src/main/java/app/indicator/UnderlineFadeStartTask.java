/*
 * Starts the underline fade by posting the indicator's mFadeRunnable onto its view message queue,
 * but only while mFades is set.
 */
package app.indicator;

import com.veldato.module.common.lib.UnderlinePageIndicator;

public class UnderlineFadeStartTask implements Runnable {

    public final UnderlinePageIndicator indicator;

    public UnderlineFadeStartTask(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.mFades) {
            indicator.post(indicator.mFadeRunnable);
        }
    }
}
