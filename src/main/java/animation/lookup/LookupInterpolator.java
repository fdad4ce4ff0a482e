/*
 * Maps an input fraction onto a table of evenly spaced samples: inputs at or beyond 0 and 1 are
 * clamped, and any other input blends the two samples around it.
 */
package animation.lookup;

import android.view.animation.Interpolator;

import strings.IndexMessages;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // With 5 values (step 0.25), f=0.6 gives index 2 and fraction (0.6-0.5)/0.25=0.4; the min
        // caps index at the last segment so index+1 stays inside the table.
        int index = Math.min((int) (f * (this.values.length - 1)), this.values.length - 2);
        float stepSize = this.step;
        float[] table = this.values;
        return IndexMessages.interpolate(table[index + 1], table[index], (f - (index * stepSize)) / stepSize, table[index]);
    }
}
