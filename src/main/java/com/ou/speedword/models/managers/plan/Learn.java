/*
 * Records one learning step: plan, book, num, distance, part and word ids, plus a date. Records
 * sort, compare and hash on the six ids and leave the date out. Plan.getWordIdsOfDay matches num
 * against a day index and distance against a filter. Null ids count as 0 when ordered, hashed or
 * parcelled.
 */
package com.ou.speedword.models.managers.plan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.a_2;

import com.bumptech.glide.d_2;

import intrinsics.KotlinIntrinsics;

import java.util.Date;

public final class Learn implements Comparable, Parcelable {
    public static final Parcelable.Creator<Learn> CREATOR = new a_2(15);
    /**
     * Only the parcel carries this; ordering, equality and hashing all ignore it.
     */
    public Date date;
    public Integer planId;
    public Integer bookId;
    public Integer num;
    public Integer distance;
    public Integer partNo;
    public Integer wordId;

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // A non-Learn argument fails at this cast with ClassCastException, before the null check
        // runs.
        Learn learn = (Learn) obj;
        KotlinIntrinsics.checkNotNullParameter(learn, "other");
        // The first id that differs decides, in the order planId, bookId, num, distance, partNo,
        // wordId. A null id counts as 0 in these steps.
        boolean samePlan = KotlinIntrinsics.areEqual(this.planId, learn.planId);
        // All the branches below share this variable, and only one of them runs before returning,
        // so no earlier field can leave a value in it.
        int otherValue = 0;
        if (!samePlan) {
            Integer num = this.planId;
            int thisValue = num != null ? num.intValue() : 0;
            Integer num2 = learn.planId;
            if (num2 != null) {
                otherValue = num2.intValue();
            }
            return d_2.s(thisValue, otherValue);
        }
        // For example, with equal plans, bookId 3 against null compares 3 with 0.
        if (!KotlinIntrinsics.areEqual(this.bookId, learn.bookId)) {
            Integer num3 = this.bookId;
            int thisValue2 = num3 != null ? num3.intValue() : 0;
            Integer num4 = learn.bookId;
            if (num4 != null) {
                otherValue = num4.intValue();
            }
            return d_2.s(thisValue2, otherValue);
        }
        if (!KotlinIntrinsics.areEqual(this.num, learn.num)) {
            Integer num5 = this.num;
            int thisValue3 = num5 != null ? num5.intValue() : 0;
            Integer num6 = learn.num;
            if (num6 != null) {
                otherValue = num6.intValue();
            }
            return d_2.s(thisValue3, otherValue);
        }
        if (!KotlinIntrinsics.areEqual(this.distance, learn.distance)) {
            Integer num7 = this.distance;
            int thisValue4 = num7 != null ? num7.intValue() : 0;
            Integer num8 = learn.distance;
            if (num8 != null) {
                otherValue = num8.intValue();
            }
            return d_2.s(thisValue4, otherValue);
        }
        if (!KotlinIntrinsics.areEqual(this.partNo, learn.partNo)) {
            Integer num9 = this.partNo;
            int thisValue5 = num9 != null ? num9.intValue() : 0;
            Integer num10 = learn.partNo;
            if (num10 != null) {
                otherValue = num10.intValue();
            }
            return d_2.s(thisValue5, otherValue);
        }
        // Reached only when the first five ids match; wordId goes to d_2.s as the Integer itself,
        // without the null-to-0 step.
        return d_2.s(this.wordId, learn.wordId);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof Learn)) {
            return super.equals(obj);
        }
        Integer num = this.planId;
        Learn learn = (Learn) obj;
        // All six ids must match under areEqual, so a null id matches only another null.
        return KotlinIntrinsics.areEqual(num, learn.planId) && KotlinIntrinsics.areEqual(this.bookId, learn.bookId) && KotlinIntrinsics.areEqual(this.num, learn.num) && KotlinIntrinsics.areEqual(this.distance, learn.distance) && KotlinIntrinsics.areEqual(this.partNo, learn.partNo) && KotlinIntrinsics.areEqual(this.wordId, learn.wordId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        Integer num = this.planId;
        // Each id gets its field name as a prefix before hashing, and the six string hashes are
        // XORed; without the prefixes, planId 5 and bookId 5 would hash the same string and cancel
        // to 0.
        int planHash = ("planId_" + (num != null ? num.intValue() : 0)).hashCode();
        Integer num2 = this.bookId;
        int bookHash = planHash ^ ("bookId_" + (num2 != null ? num2.intValue() : 0)).hashCode();
        Integer num3 = this.num;
        int numHash = bookHash ^ ("num_" + (num3 != null ? num3.intValue() : 0)).hashCode();
        Integer num4 = this.distance;
        int distanceHash = numHash ^ ("distance_" + (num4 != null ? num4.intValue() : 0)).hashCode();
        Integer num5 = this.partNo;
        int partHash = distanceHash ^ ("partNo_" + (num5 != null ? num5.intValue() : 0)).hashCode();
        Integer num6 = this.wordId;
        return partHash ^ ("wordId_" + (num6 != null ? num6.intValue() : 0)).hashCode();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "dest");
        Integer num = this.planId;
        // Null ids are written as 0, so the parcel cannot tell a null id from 0; the six ints go
        // first and the date last, and the reader must keep that order.
        parcel.writeInt(num != null ? num.intValue() : 0);
        Integer num2 = this.bookId;
        parcel.writeInt(num2 != null ? num2.intValue() : 0);
        Integer num3 = this.num;
        parcel.writeInt(num3 != null ? num3.intValue() : 0);
        Integer num4 = this.distance;
        parcel.writeInt(num4 != null ? num4.intValue() : 0);
        Integer num5 = this.partNo;
        parcel.writeInt(num5 != null ? num5.intValue() : 0);
        Integer num6 = this.wordId;
        parcel.writeInt(num6 != null ? num6.intValue() : 0);
        parcel.writeSerializable(this.date);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }


}
