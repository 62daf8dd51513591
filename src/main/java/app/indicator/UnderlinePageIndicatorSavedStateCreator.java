/*
 * Rebuilds UnderlinePageIndicator.SavedState objects from a Parcel when view state is restored,
 * passing null as the second argument, and allocates typed arrays of the requested size.
 */
package app.indicator;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldato.module.common.lib.UnderlinePageIndicator;

public final class UnderlinePageIndicatorSavedStateCreator implements Parcelable.Creator<UnderlinePageIndicator.SavedState> {
    @Override
    public UnderlinePageIndicator.SavedState createFromParcel(Parcel in) {
        return new UnderlinePageIndicator.SavedState(in, null);
    }

    @Override
    public UnderlinePageIndicator.SavedState[] newArray(int size) {
        return new UnderlinePageIndicator.SavedState[size];
    }
}
