/*
 * Holds a Google Play services Feature named CLIENT_TELEMETRY and a one-element array containing
 * that same instance.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature telemetryFeature;
    public static final Feature[] telemetryFeatures;

    static {
        telemetryFeature = new Feature("CLIENT_TELEMETRY", -1, 1L, false);
        telemetryFeatures = new Feature[]{telemetryFeature};
    }
}
