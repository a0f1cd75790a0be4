/*
 * View saved state that writes scroll x, scroll y and the selected position after the base state
 * in a parcel, and reads them back in the same order.
 */
package app.widget.carousel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.SavedStateCreator;

public final class CarouselSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<CarouselSavedState> CREATOR = new SavedStateCreator(19);

    public int scrollX;
    public int scrollY;
    public int selectedPosition;

    /**
     * The three ints are read in exactly the order writeToParcel writes them, after the base
     * state. Changing either order mixes up the restored values.
     */
    public CarouselSavedState(Parcel in) {
        super(in);
        this.scrollX = in.readInt();
        this.scrollY = in.readInt();
        this.selectedPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.scrollX);
        out.writeInt(this.scrollY);
        out.writeInt(this.selectedPosition);
    }
}
