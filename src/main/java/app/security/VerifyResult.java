/*
 * An immutable value holding a verification outcome: a success flag, a failure type and the
 * current package name. equals, hashCode and toString are built from those three fields in that
 * order.
 */
package app.security;

public final class VerifyResult {
    public final boolean ok;
    public final VerifyFailType failType;
    public final String currentPackageName;

    public VerifyResult(boolean zOk, VerifyFailType failType, String currentpackageName) {
        this.ok = zOk;
        this.failType = failType;
        this.currentPackageName = currentpackageName;
    }

    @Override
    public final boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (v instanceof VerifyResult) {
            VerifyResult verifyResult = (VerifyResult)v;
            // failType is compared with ==, so two results match only when they share the same
            // failType instance. A null currentPackageName throws here.
            if (ok == verifyResult.ok && failType == verifyResult.failType && currentPackageName.equals(verifyResult.currentPackageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives true and false, combined with the
        // usual 31 multiplier. For example, ok=true gives (1231*31 + failType hash)*31 + name
        // hash. A null failType or name throws.
        return ((this.ok ? 1231 : 1237) * 31 + this.failType.hashCode()) * 31 + this.currentPackageName.hashCode();
    }

    @Override
    public final String toString() {
        return "VerifyResult(ok=" + ok + ", failType=" + failType + ", currentPackageName=" + currentPackageName + ")";
    }
}
