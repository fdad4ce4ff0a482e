package com.google.android.gms.common.stats;

import java.util.List;

/**
 * Makes a WakeLockEvent through its package-private constructor, for a parcel creator kept
 * outside this package. The arguments follow that constructor's order.
 */
public final class WakeLockEvents {
    private WakeLockEvents() {
    }

    public static WakeLockEvent create(int versionCode, long timeMillis, int eventType, String wakeLockName,
                                       int wakeLockType, List<String> callingPackages, String eventKey,
                                       long elapsedRealtime, int deviceState, String secondaryWakeLockName,
                                       String hostPackage, float beginPowerPercentage, long timeout,
                                       String codePackage, boolean isTimeout) {
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages,
                eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage,
                timeout, codePackage, isTimeout);
    }
}
