/*
 * Forwards a tap on a row's subscribe button to the adapter's listener with the index, the button
 * and the bean. It does so only when a listener is set and the bean is not yet marked subscribed.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.SubListBean;

public class SubscribeClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final SubListBean subBean;
    public final int position;
    public final SubscriptionAdapter.SubscriptionHolder holder;

    public SubscribeClickListener(SubscriptionAdapter adapter, SubListBean bean, int position, SubscriptionAdapter.SubscriptionHolder holder) {
        this.adapter = adapter;
        this.subBean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // haveSub is read at tap time from the bean that bind updated, so taps on an already
        // subscribed row do nothing.
        if (SubscriptionAdapter.getListener(this.adapter) != null && !this.subBean.isHaveSub()) {
            SubscriptionAdapter.getListener(this.adapter).onSubscribeClick(this.position, this.holder.subscribe, this.subBean);
        }
    }
}
