/*
 * Eases animation progress with 6t²−8t³+3t⁴, which maps 0 to 0 and 1 to 1 with zero slope at both
 * ends.
 */
package com.tickaroo.ui.recyclerview.utils.animation;

import android.view.animation.Interpolator;

public class TikMaterialInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        return (float) (6 * Math.pow((double) t, 2) - 8 * Math.pow((double) t, 3) + 3 * Math.pow((double) t, 4));
    }
}
