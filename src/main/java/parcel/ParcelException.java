package parcel;

import android.os.Parcel;

/**
 * Thrown when a parcel does not hold the layout its reader expects; the message ends with the
 * parcel's read position and size.
 */
public final class ParcelException extends RuntimeException {
    public ParcelException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
