/*
 * Holds a numbered part and its list of word ids. Parts sort, compare and hash by number alone,
 * and Plan picks the parts whose numbers match a day's box lengths.
 */
package com.ou.speedword.models.managers.plan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.a_2;

import com.bumptech.glide.d_2;

import intrinsics.KotlinIntrinsics;

import app.util.collect.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class Part implements Comparable, Parcelable {
    public static final Parcelable.Creator<Part> CREATOR = new a_2(16);

    public final int partNo;

    /**
     * Word ids in stored order; Plan.getAllWordIds joins these across all parts.
     */
    public final ArrayList wordIds;

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        Part part = (Part) obj;
        KotlinIntrinsics.checkNotNullParameter(part, "other");
        return d_2.s(this.partNo, part.partNo);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The word list is ignored, so parts with the same number are equal; hashCode returns
        // partNo, which keeps the two consistent.
        return obj instanceof Part ? this.partNo == ((Part) obj).partNo : super.equals(obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.partNo;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "dest");
        // Number goes first, then the word list, and the CREATOR side must read them in that
        // order.
        parcel.writeInt(this.partNo);
        parcel.writeList(CollectionUtils.toList(this.wordIds));
    }

    public Part(int partNo, List wordIds) {
        KotlinIntrinsics.checkNotNullParameter(wordIds, "wordIds");
        this.partNo = partNo;
        this.wordIds = CollectionUtils.toMutableList(wordIds);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
