/*
 * Lambda that creates a SubListAdapter for the media subscription activity, passing the activity
 * and true; each invoke builds a new adapter rather than returning a stored one.
 */
package app.ui.listener;

import com.veldato.nanming.activity.MyMediaSubscribeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribeAdapterProvider extends Lambda<SubListAdapter> implements Function0<SubListAdapter> {
    public final MyMediaSubscribeActivity owner;

    public SubscribeAdapterProvider(MyMediaSubscribeActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SubListAdapter invoke() {
        return new SubListAdapter(owner, true);
    }
}
