/*
 * Mutable value holder tying a word to a numbered part of a plan; equals, hashCode and toString
 * cover planId, partNo and wordId in that order, comparing nulls safely.
 */
package database;

import kotlin.jvm.internal.Intrinsics;

public final class DbPart {
    public Integer partNo = null;
    public Integer planId = null;
    public Integer wordId = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbPart)) {
            return false;
        }
        DbPart dbPart = (DbPart) obj;
        if (!Intrinsics.areEqual(this.planId, dbPart.planId) || !Intrinsics.areEqual(this.partNo, dbPart.partNo) || !Intrinsics.areEqual(this.wordId, dbPart.wordId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nulls add 0, so planId=2, partNo=0, wordId=5 hashes to (2*31+0)*31+5 = 1927, the same as
        // with partNo=null, while equals tells the two apart.
        Integer planId = this.planId;
        int planIdHash = (planId == null ? 0 : planId.hashCode()) * 31;
        Integer partNo = this.partNo;
        int partNoHash = (planIdHash + (partNo == null ? 0 : partNo.hashCode())) * 31;
        Integer wordId = this.wordId;
        return partNoHash + (wordId != null ? wordId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer planId = this.planId;
        Integer partNo = this.partNo;
        Integer wordId = this.wordId;
        StringBuilder sb = new StringBuilder("DBPart(planId=");
        sb.append(planId);
        sb.append(", partNo=");
        sb.append(partNo);
        sb.append(", wordId=");
        sb.append(wordId);
        sb.append(")");
        return sb.toString();
    }
}
