/*
 * Holds a start and a length, and sorts, compares and parcels itself by start and end, so Plan can
 * sort boxes and group them by end.
 */
package com.ou.speedword.models.managers.plan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.a_2;

import com.bumptech.glide.d_2;

import intrinsics.KotlinIntrinsics;

public final class Box implements Comparable, Parcelable {
    public final int start;
    public final int length;

    // position reached by this box: start plus length
    public final int getEnd() {
        return this.length + this.start;
    }

    /**
     * Ends decide first and starts break ties, both through d_2.s; Box(0,2) and Box(1,1) both end
     * at 2, so their starts 0 and 1 decide.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        Box box = (Box) obj;
        KotlinIntrinsics.checkNotNullParameter(box, "other");
        return getEnd() == box.getEnd() ? d_2.s(start, box.start) : d_2.s(getEnd(), box.getEnd());
    }

    /**
     * Boxes with the same start and end also have the same length, so this matches on start and
     * length.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return obj instanceof Box ? this.start == ((Box) obj).start && getEnd() == ((Box) obj).getEnd() : super.equals(obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same two values as equals, so equal boxes hash alike; Box(2,3) combines the
        // hashes of "distance2" and "num_5".
        return ("distance" + this.start).hashCode() ^ ("num_" + getEnd()).hashCode();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "dest");
        // Start goes first, then length, and the CREATOR side must read them back in that order.
        parcel.writeInt(this.start);
        parcel.writeInt(this.length);
    }

    public static final Parcelable.Creator<Box> CREATOR = new a_2(12);

    public Box(int start, int length) {
        this.start = start;
        this.length = length;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
