package aws;

import com.amazonaws.regions.Regions;

/**
 * The AWS region of the speech (Polly) service and its Cognito identity pool.
 */
public final class PollyRegions {
    public static final Regions region = Regions.US_EAST_1;

    private PollyRegions() {
    }
}
