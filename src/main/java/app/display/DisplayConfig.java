/*
 * Reads display settings from the current theme once, at construction, along with the screen
 * density.
 */
package app.display;

import android.content.Context;

import app.attrs.ThemeAttrs;

import app.theme.ThemeColors;

public final class DisplayConfig {
    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int defaultRadius = (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int columns;

    public final int rows;

    public final int spacing;

    public final float density;

    public DisplayConfig(Context context) {
        this.enabled = ThemeAttrs.resolveBoolean(context, 2130903496, false);
        // columns, rows and spacing are all resolved with the same integer helper and 0 passed as
        // the default.
        this.columns = ThemeColors.resolveColor(context, 2130903495, 0);
        this.rows = ThemeColors.resolveColor(context, 2130903494, 0);
        this.spacing = ThemeColors.resolveColor(context, 2130903346, 0);
        // density is the dp-to-pixel scale factor, e.g. 2.0 means one dp spans two pixels.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
