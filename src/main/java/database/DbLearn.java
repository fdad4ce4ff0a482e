/*
 * Mutable record of one learning entry that links a plan, book and word to a box position (num,
 * distance, partNo) and a learn date. equals, hashCode and toString all walk the seven fields in
 * the same order, planId first and learnDate last, which differs from the declaration order.
 */
package database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DbLearn {
    public Integer bookId = null;
    public Integer distance = null;
    /**
     * Date is itself mutable, so editing the held date in place changes this object's equality and
     * hash without reassigning the field.
     */
    public Date learnDate = null;
    public Integer num = null;
    public Integer partNo = null;
    public Integer planId = null;
    public Integer wordId = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbLearn)) {
            return false;
        }
        DbLearn dbLearn = (DbLearn) obj;
        // All seven fields must match; the dates compare through Date.equals, that is by their
        // millisecond value.
        if (!Intrinsics.areEqual(this.planId, dbLearn.planId) || !Intrinsics.areEqual(this.bookId, dbLearn.bookId) || !Intrinsics.areEqual(this.num, dbLearn.num) || !Intrinsics.areEqual(this.distance, dbLearn.distance) || !Intrinsics.areEqual(this.partNo, dbLearn.partNo) || !Intrinsics.areEqual(this.wordId, dbLearn.wordId) || !Intrinsics.areEqual(this.learnDate, dbLearn.learnDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null adds 0 before the next multiply by 31, so planId=1 with every other field null
        // yields 1*31^6 = 887503681; a null date and a date whose hash is 0 give the same result
        // here, though equals still separates them.
        Integer planId = this.planId;
        int planIdHash = (planId == null ? 0 : planId.hashCode()) * 31;
        Integer bookId = this.bookId;
        int bookIdHash = (planIdHash + (bookId == null ? 0 : bookId.hashCode())) * 31;
        Integer num = this.num;
        int numHash = (bookIdHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer distance = this.distance;
        int distanceHash = (numHash + (distance == null ? 0 : distance.hashCode())) * 31;
        Integer partNo = this.partNo;
        int partNoHash = (distanceHash + (partNo == null ? 0 : partNo.hashCode())) * 31;
        Integer wordId = this.wordId;
        int wordIdHash = (partNoHash + (wordId == null ? 0 : wordId.hashCode())) * 31;
        Date date = this.learnDate;
        return wordIdHash + (date != null ? date.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer planId = this.planId;
        Integer bookId = this.bookId;
        Integer num = this.num;
        Integer distance = this.distance;
        Integer partNo = this.partNo;
        Integer wordId = this.wordId;
        Date date = this.learnDate;
        StringBuilder sb = new StringBuilder("DBLearn(planId=");
        sb.append(planId);
        sb.append(", bookId=");
        sb.append(bookId);
        sb.append(", num=");
        sb.append(num);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", partNo=");
        sb.append(partNo);
        sb.append(", wordId=");
        sb.append(wordId);
        sb.append(", learnDate=");
        sb.append(date);
        sb.append(")");
        return sb.toString();
    }
}
