/*
 * Rebuilds LinePageIndicator.SavedState objects from a Parcel when Android restores view state,
 * passing null as the second constructor argument, and allocates typed arrays of the requested
 * size.
 */
package app.indicator;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldato.module.common.lib.LinePageIndicator;

public final class LinePageIndicatorSavedStateCreator implements Parcelable.Creator<LinePageIndicator.SavedState> {
    @Override
    public LinePageIndicator.SavedState createFromParcel(Parcel in) {
        return new LinePageIndicator.SavedState(in, null);
    }

    @Override
    public LinePageIndicator.SavedState[] newArray(int size) {
        return new LinePageIndicator.SavedState[size];
    }
}
