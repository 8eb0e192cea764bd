/*
 * Estimates the physical screen diagonal in inches by dividing the pixel diagonal by the display
 * density.
 */
package com.belberex;

import android.util.DisplayMetrics;

public class UDisplay
{
    public static float screenSize(DisplayMetrics metrics)
    {
        float wWidth = metrics.widthPixels;
        float wHeight = metrics.heightPixels;
        // For example, 1080x1920 at 480 dpi gives sqrt(1080² + 1920²) ≈ 2203, and 2203 / 480 ≈
        // 4.59 inches.
        float inches = (float) Math.sqrt(wWidth * wWidth + wHeight * wHeight) / metrics.densityDpi;
        return inches;
    }
}
