/*
 * Mutable value holder for a study plan: its id and name, the book it uses, a daily count, a start
 * date, a distances string and a process value. equals, hashCode and toString all use the fields
 * in the order planId, planName, bookId, countPerDay, startDate, distances, process, with
 * null-safe comparison throughout.
 */
package database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DbPlan {
    public Integer bookId = null;
    /**
     * A mutable Date; changing it in place alters the plan's equality and hash.
     */
    public Date startDate = null;
    /**
     * Kept as raw text that nothing here parses, so equality compares the exact string: "1,2" and
     * "1, 2" differ.
     */
    public String distances = null;
    public Integer planId = null;
    public String planName = null;
    public Integer countPerDay = null;
    public Integer process = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbPlan)) {
            return false;
        }
        DbPlan dbPlan = (DbPlan) obj;
        // Strings compare by content and the date by its millisecond value; all seven fields must
        // match.
        if (!Intrinsics.areEqual(this.planId, dbPlan.planId) || !Intrinsics.areEqual(this.planName, dbPlan.planName) || !Intrinsics.areEqual(this.bookId, dbPlan.bookId) || !Intrinsics.areEqual(this.countPerDay, dbPlan.countPerDay) || !Intrinsics.areEqual(this.startDate, dbPlan.startDate) || !Intrinsics.areEqual(this.distances, dbPlan.distances) || !Intrinsics.areEqual(this.process, dbPlan.process)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 and 0 for null; String and Date supply their own hash
        // codes, so plans that are equal by equals hash alike.
        Integer planId = this.planId;
        int planIdHash = (planId == null ? 0 : planId.hashCode()) * 31;
        String planName = this.planName;
        int planNameHash = (planIdHash + (planName == null ? 0 : planName.hashCode())) * 31;
        Integer bookId = this.bookId;
        int bookIdHash = (planNameHash + (bookId == null ? 0 : bookId.hashCode())) * 31;
        Integer countPerDay = this.countPerDay;
        int countPerDayHash = (bookIdHash + (countPerDay == null ? 0 : countPerDay.hashCode())) * 31;
        Date date = this.startDate;
        int startDateHash = (countPerDayHash + (date == null ? 0 : date.hashCode())) * 31;
        String distances = this.distances;
        int distancesHash = (startDateHash + (distances == null ? 0 : distances.hashCode())) * 31;
        Integer process = this.process;
        return distancesHash + (process != null ? process.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer planId = this.planId;
        String planName = this.planName;
        Integer bookId = this.bookId;
        Integer countPerDay = this.countPerDay;
        Date date = this.startDate;
        String distances = this.distances;
        Integer process = this.process;
        StringBuilder sb = new StringBuilder("DBPlan(planId=");
        sb.append(planId);
        sb.append(", planName=");
        sb.append(planName);
        sb.append(", bookId=");
        sb.append(bookId);
        sb.append(", countPerDay=");
        sb.append(countPerDay);
        sb.append(", startDate=");
        sb.append(date);
        sb.append(", distances=");
        sb.append(distances);
        sb.append(", process=");
        sb.append(process);
        sb.append(")");
        return sb.toString();
    }
}
