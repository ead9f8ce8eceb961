/*
 * Passes a convex path to Outline.setConvexPath from its own method, which @DoNotInline keeps from
 * being inlined into callers.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {
    @DoNotInline
    public static void setConvexPath(@NonNull Outline outline, @NonNull Path convexPath) {
        outline.setConvexPath(convexPath);
    }
}
