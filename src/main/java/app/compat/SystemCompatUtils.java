/*
 * Static one-call wrappers around platform APIs: audio service lookup, StaticLayout building, a
 * storage permission check, telephony device ids and second-layer placement in a LayerDrawable.
 * They keep no state, so each can be called alone and in any order.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.Gravity;

import com.mimetra.app.counter.MainActivity;

public abstract class SystemCompatUtils {
    public static Object getSystemAudioManager(Context context) {
        return context.getSystemService(AudioManager.class);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic direction) {
        builder.setTextDirection(direction);
    }

    /**
     * lineBreakHint is passed as the exclusive end index of the text, which starts at 0: for
     * "hello", 5 lays out the whole word and 3 only "hel".
     */
    public static StaticLayout.Builder obtainTextLayoutBuilder(TextPaint paint, CharSequence text, int lineBreakHint, int width) {
        return StaticLayout.Builder.obtain(text, 0, lineBreakHint, paint, width);
    }

    /**
     * Gives PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the activity's
     * write-storage permission.
     */
    public static int checkWriteStoragePermission(MainActivity activity) {
        return activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Slot index 0 here and 1 in the next method pick the first and second SIM slot.
     */
    public static String getPrimaryDeviceId(TelephonyManager manager) {
        return manager.getDeviceId(0);
    }

    public static String getSecondaryDeviceId(TelephonyManager manager) {
        return manager.getDeviceId(1);
    }

    /**
     * Index 1 addresses the second layer, as it does in applyLayerSize below.
     */
    public static void setLayerGravityCenter(LayerDrawable drawable) {
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void applyLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }
}
