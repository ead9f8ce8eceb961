/*
 * Registers named view properties with a PropertyMapper for the layout inspector and returns the
 * integer ids used to read them later, along with three other platform calls: status bar contrast,
 * opening a typed image asset and creating the exception for an unmapped property set. Each method
 * makes one static forwarding call.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.io.FileNotFoundException;
import java.util.function.IntFunction;

public abstract class ViewInspectionMappers {
    /**
     * Each map method passes the property name and propertyId, an Android attribute id, to the
     * mapper; the int it returns is the handle an InspectionCompanion keeps to read that property
     * later. mapObject covers tint lists and modes, mapInt plain integers.
     */
    public static int mapBackgroundTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("backgroundTint", propertyId);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("backgroundTintMode", propertyId);
    }

    public static int mapTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("tint", propertyId);
    }

    public static int mapTintMode(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("tintMode", propertyId);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("drawableTint", propertyId);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("drawableTintMode", propertyId);
    }

    /**
     * mapping turns each int value of autoSizeTextType into the name the inspector shows, because
     * mapIntEnum records the property as an enumeration rather than a raw number.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int propertyId, IntFunction mapping) {
        return mapper.mapIntEnum("autoSizeTextType", propertyId, mapping);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int propertyId) {
        return mapper.mapInt("autoSizeMaxTextSize", propertyId);
    }

    /**
     * With false, the system no longer ensures extra contrast behind a fully transparent status
     * bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("checkMarkTint", propertyId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("checkMarkTintMode", propertyId);
    }

    public static int mapButtonTint(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("buttonTint", propertyId);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("buttonTintMode", propertyId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int propertyId) {
        return mapper.mapInt("autoSizeMinTextSize", propertyId);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int propertyId) {
        return mapper.mapInt("autoSizeStepGranularity", propertyId);
    }

    /**
     * Requests the content as any image MIME type with no cancellation signal;
     * FileNotFoundException propagates when the provider cannot open it.
     */
    public static AssetFileDescriptor openTypedImageAsset(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    /**
     * InspectionCompanion implementations throw this from readProperties when mapProperties has
     * not run first.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
