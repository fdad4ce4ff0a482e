/*
 * Mutable value holder for one box row with four nullable Integer columns, filled by
 * DbLearnDao.fromCursor; equality, hashing and text form all cover the same four fields, so boxes
 * with equal columns compare equal and hash alike.
 */
package database;

import kotlin.jvm.internal.Intrinsics;

public final class DbBox {
    public Integer distance = null;
    public Integer num = null;
    public Integer partNo = null;
    public Integer planId = null;

    /**
     * Intrinsics.areEqual is null-safe, so a null field equals only null; since the fields are
     * public and mutable, changing one after the box is used as a hash key changes its lookup.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbBox)) {
            return false;
        }
        DbBox dbBox = (DbBox) obj;
        if (!Intrinsics.areEqual(this.planId, dbBox.planId) || !Intrinsics.areEqual(this.num, dbBox.num) || !Intrinsics.areEqual(this.distance, dbBox.distance) || !Intrinsics.areEqual(this.partNo, dbBox.partNo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 and null counting 0: planId=1, num=2,
        // distance=null, partNo=3 gives ((1*31+2)*31+0)*31+3 = 31716.
        Integer planId = this.planId;
        int planIdHash = (planId == null ? 0 : planId.hashCode()) * 31;
        Integer num = this.num;
        int numHash = (planIdHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer distance = this.distance;
        int distanceHash = (numHash + (distance == null ? 0 : distance.hashCode())) * 31;
        Integer partNo = this.partNo;
        return distanceHash + (partNo != null ? partNo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer planId = this.planId;
        Integer num = this.num;
        Integer distance = this.distance;
        Integer partNo = this.partNo;
        StringBuilder sb = new StringBuilder("DBBox(planId=");
        sb.append(planId);
        sb.append(", num=");
        sb.append(num);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", partNo=");
        sb.append(partNo);
        sb.append(")");
        return sb.toString();
    }
}
