/*
 * Rebuilds TitlePageIndicator.SavedState objects from a Parcel when view state is restored,
 * passing null as the second argument, and allocates typed arrays of a given size.
 */
package app.indicator;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldato.module.common.lib.TitlePageIndicator;

public final class TitlePageIndicatorSavedStateCreator implements Parcelable.Creator<TitlePageIndicator.SavedState> {
    public TitlePageIndicator.SavedState createFromParcel(Parcel in) {
        return new TitlePageIndicator.SavedState(in, null);
    }

    public TitlePageIndicator.SavedState[] newArray(int size) {
        return new TitlePageIndicator.SavedState[size];
    }
}
