/*
 * Static helpers that turn theme attributes into ARGB colors and work on colors. Each attribute
 * lookup prefers a referenced color resource when the resolved value has a nonzero resource id,
 * and otherwise uses the value's raw data. The other two helpers test luminance and blend an
 * overlay onto a base color.
 */
package app.theme;

import app.attrs.ThemeAttrs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {
    /**
     * Falls back to defaultColor only when the attribute does not resolve (ThemeAttrs.resolve
     * returns null).
     */
    public static int colorOrDefault(Context context, int attr, int defaultColor) {
        TypedValue resolved = ThemeAttrs.resolve(context, attr);
        Integer color = null;
        if (resolved != null) {
            int resId = resolved.resourceId;
            color = resId != 0 ? ContextCompat.getColor(context, resId) : resolved.data;
        }
        return color != null ? color : defaultColor;
    }

    /**
     * Uses resolveRequired with the view's canonical class name instead of a default, so there is
     * no fallback color path here.
     */
    public static int requireColor(View view, int attr) {
        Context hostContext = view.getContext();
        TypedValue resolved = ThemeAttrs.resolveRequired(view.getContext(), attr, view.getClass().getCanonicalName());
        int resId = resolved.resourceId;
        return resId != 0 ? ContextCompat.getColor(hostContext, resId) : resolved.data;
    }

    /**
     * A color value of 0 counts as not light without computing luminance. Otherwise the color is
     * light above 0.5, so white (luminance 1.0) is light and black is not.
     */
    public static boolean isLight(int color) {
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * Scales the overlay's own alpha by fraction and draws it over baseColor. For an opaque
     * overlay and fraction 0.5, alpha becomes round(127.5) = 128. A fraction outside 0 to 1 can
     * push alpha outside 0 to 255, which setAlphaComponent rejects with an exception.
     */
    public static int layer(float fraction, int baseColor, int overlay) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * fraction)), baseColor);
    }
}
