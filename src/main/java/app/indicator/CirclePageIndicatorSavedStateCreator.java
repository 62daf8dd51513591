/*
 * Rebuilds CirclePageIndicator.SavedState objects from a Parcel when Android restores view state,
 * passing null as the second constructor argument, and allocates empty typed arrays of the
 * requested size.
 */
package app.indicator;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldato.module.common.lib.CirclePageIndicator;

public final class CirclePageIndicatorSavedStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {
    @Override
    public CirclePageIndicator.SavedState createFromParcel(Parcel in) {
        return new CirclePageIndicator.SavedState(in, null);
    }

    @Override
    public CirclePageIndicator.SavedState[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
