package app.indicator;

import com.veldato.module.common.lib.UnderlinePageIndicator;

public class UnderlineFadeStartTask implements Runnable {

    public final UnderlinePageIndicator indicator;

    public UnderlineFadeStartTask(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (UnderlinePageIndicator.a(indicator)) {
            // Posted, not run inline, so the fade begins on a later main-thread message.
            indicator.post(UnderlinePageIndicator.d(indicator));
        }
    }
}
