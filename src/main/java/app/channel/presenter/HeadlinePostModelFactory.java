/*
 * A zero-argument Kotlin function whose shared INSTANCE creates a new HeadlineVideoRepository per
 * invoke; super(0) gives the lambda arity zero.
 */
package app.channel.presenter;

import channel.model.HeadlineVideoRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeadlinePostModelFactory extends Lambda<HeadlineVideoRepository> implements Function0<HeadlineVideoRepository> {
    public static final HeadlinePostModelFactory INSTANCE = new HeadlinePostModelFactory();

    public HeadlinePostModelFactory() {
        super(0);
    }

    @Override
    public final HeadlineVideoRepository invoke() {
        return new HeadlineVideoRepository();
    }
}
