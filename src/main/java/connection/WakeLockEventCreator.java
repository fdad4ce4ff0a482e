/*
 * Rebuilds a wake-lock event from a parcel written as a sequence of tagged fields.
 * createFromParcel reads the object header to find where the object ends, then reads field headers
 * up to that position. Each known field is stored by id and the rest are skipped; fields never
 * seen keep their zero or null defaults. The collected values go to WakeLockEvents.create in that
 * method's own argument order rather than in field id order.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.util.ParcelUtils;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and the loop reads fields only while
        // the position is below it.
        int end = ParcelUtils.readObjectHeader(parcel);
        int int1 = 0;
        int int11 = 0;
        int int5 = 0;
        int int14 = 0;
        boolean bool18 = false;
        String string4 = null;
        ArrayList list6 = null;
        String string12 = null;
        String string10 = null;
        String string13 = null;
        String string17 = null;
        long long2 = 0L;
        long long8 = 0L;
        long long16 = 0L;
        float float15 = 0.0f;
        // Each field header carries its id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the full
            // header still goes to the readers. For example, header 0x00080004 selects case 4.
            switch ((char) header) {
                case 1:
                    int1 = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    long2 = ParcelUtils.readLong(parcel, header);
                    break;
                case 4:
                    string4 = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    int5 = ParcelUtils.readInt(parcel, header);
                    break;
                case 6:
                    list6 = ParcelUtils.readStringArrayList(parcel, header);
                    break;
                case 8:
                    long8 = ParcelUtils.readLong(parcel, header);
                    break;
                case 10:
                    string10 = ParcelUtils.readString(parcel, header);
                    break;
                case 11:
                    int11 = ParcelUtils.readInt(parcel, header);
                    break;
                case 12:
                    string12 = ParcelUtils.readString(parcel, header);
                    break;
                case 13:
                    string13 = ParcelUtils.readString(parcel, header);
                    break;
                case 14:
                    int14 = ParcelUtils.readInt(parcel, header);
                    break;
                case 15:
                    float15 = ParcelUtils.readFloat(parcel, header);
                    break;
                case 16:
                    long16 = ParcelUtils.readLong(parcel, header);
                    break;
                case 17:
                    string17 = ParcelUtils.readString(parcel, header);
                    break;
                case 18:
                    bool18 = ParcelUtils.readBoolean(parcel, header);
                    break;
                // Ids 3, 7 and 9 have no case and are skipped like any other unlisted id.
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.checkNoOverread(parcel, end);
        // Argument order differs from id order: for example, field 11 is the third argument and
        // field 4 the fourth.
        return com.google.android.gms.common.stats.WakeLockEvents.create(int1, long2, int11, string4, int5, list6, string12, long8, int14, string10, string13, float15, long16, string17, bool18);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested size, with every slot null.
        return new WakeLockEvent[i];
    }
}
