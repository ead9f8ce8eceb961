/*
 * Forwards a path to Outline.setPath from a method that @DoNotInline keeps out of its callers.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlinePathHelper {
   @DoNotInline
   public static void setPath(@NonNull Outline outline, @NonNull Path path) {
      outline.setPath(path);
   }
}
