/*
 * Holds a day index and the boxes that fall on that day. Days sort, compare and hash by index
 * alone. getBoxValues reads box starts and getBoxNumbers reads box lengths; Plan treats those
 * lengths as part numbers when it finds a day's words.
 */
package com.ou.speedword.models.managers.plan;

import com.ou.speedword.R;

import app.util.collect.CollectionUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.a_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.ou.speedword.app.ate.TEApplication;

import intrinsics.KotlinIntrinsics;

import util.CursorColumns;

import java.util.ArrayList;
import java.util.List;

public final class DayOf implements Comparable, Parcelable {
    public final ArrayList boxes;

    /**
     * Plan.groupBoxesByDay sets this to the shared end of the day's boxes.
     */
    public final int dayIndex;

    public static final Parcelable.Creator<DayOf> CREATOR = new a_2(14);

    /**
     * Takes each box's start and keeps the starts that differ from BoxType.new_'s value, in box
     * order; if that value is n, starts [n, 3, n] give [3].
     */
    public final ArrayList getBoxValues() {
        Boolean bool = Boolean.TRUE;
        ArrayList arrayList = this.boxes;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
        for (Box box : (ArrayList<Box>) arrayList) {
            arrayList2.add(Integer.valueOf(box.start));
        }
        ArrayList result = new ArrayList();
        if (bool.equals(Boolean.TRUE)) {
            for (Object value : arrayList2) {
                if (((Number) value).intValue() != BoxType.new_.getValue()) {
                    result.add(value);
                }
            }
            return result;
        }
        for (Object value : arrayList2) {
            if (((Number) value).intValue() == BoxType.new_.getValue()) {
                result.add(value);
            }
        }
        return result;
    }

    public final String getDayLabel() {
        // Shifted to one-based for the plan_day_label resource, so dayIndex 0 shows as 1.
        Object[] objArr = {Integer.valueOf(this.dayIndex + 1)};
        Context context = TEApplication.appContext;
        return com.umeng.commonsdk.a_2.n(objArr, 1, c_2.z(), R.string.plan_day_label);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        DayOf dayOf = (DayOf) obj;
        KotlinIntrinsics.checkNotNullParameter(dayOf, "other");
        return d_2.s(this.dayIndex, dayOf.dayIndex);
    }

    /**
     * Given a list, returns the lengths of the boxes whose start is in it, in box order; given
     * null, returns every box's length. Boxes (0,2) and (1,3) with list [1] give [3].
     */
    public final ArrayList getBoxNumbers(List list) {
        ArrayList arrayList = this.boxes;
        if (list != null) {
            CursorColumns.toSet(list);
            ArrayList arrayList2 = new ArrayList();
            for (Box box : (ArrayList<Box>) arrayList) {
                Integer num = list.contains(Integer.valueOf(box.start)) ? Integer.valueOf(box.length) : null;
                if (num != null) {
                    arrayList2.add(num);
                }
            }
            return arrayList2;
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
        for (Box box : (ArrayList<Box>) arrayList) {
            arrayList3.add(Integer.valueOf(box.length));
        }
        return arrayList3;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof DayOf) {
            // Boxes play no part here, so two days with the same index are equal even when their
            // boxes differ; hashCode also uses only the index, which keeps the two consistent.
            return this.dayIndex == ((DayOf) obj).dayIndex;
        }
        return super.equals(obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.dayIndex * 31;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "dest");
        // Index goes first, then the box list, and the CREATOR side must read them in that order.
        parcel.writeInt(this.dayIndex);
        parcel.writeList(CollectionUtils.toList(this.boxes));
    }

    public DayOf(int i, List boxes) {
        this.dayIndex = i;
        this.boxes = CollectionUtils.toMutableList(boxes);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

}
