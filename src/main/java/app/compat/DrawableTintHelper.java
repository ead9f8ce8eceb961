/*
 * Reads a drawable's color as a ColorStateList and prepares drawables for tinting, with the
 * behavior picked by the platform SDK level. Both methods are static and share no state.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableTintHelper {
    public static ColorStateList getDrawableColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // The SDK check runs first, so the instanceof test against ColorStateListDrawable, a class
        // added in API 29, is never evaluated on older platforms; any other drawable type gives
        // null.
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode tintMode) {
        // True only below API 23; it decides whether a drawable with no color list is still
        // mutated.
        boolean needsTinting = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // Wrapping and then mutating gives a drawable whose later state changes do not reach
            // other drawables sharing its constant state; the tint mode is set only when one is
            // passed.
            Drawable mutable = DrawableCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                mutable.setTintMode(tintMode);
            }
            return mutable;
        } else if (!needsTinting) {
            return drawable;
        } else {
            drawable.mutate();
            return drawable;
        }
    }
}
