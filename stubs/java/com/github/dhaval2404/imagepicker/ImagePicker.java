// A local stand-in for the dhaval2404 ImagePicker library, which no registry serves: a builder for
// ImagePickerActivity, which takes a photo or picks one from the gallery, crops and shrinks it.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    /** Result code of ImagePickerActivity when the image could not be had; see getError. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_CAMERA = "extra.camera";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The message of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private boolean camera;
        private float cropX;
        private float cropY;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Take a photo with the camera app. */
        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        /** Pick an existing image (the default). */
        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        /** Crop the centre of the image to the aspect ratio x:y. */
        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        /** Shrink the image to fit in width x height pixels. */
        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Hands the Intent that starts the picker to onResult (e.g. an ActivityResultLauncher). */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CAMERA, camera)
                    .putExtra(EXTRA_CROP_X, cropX)
                    .putExtra(EXTRA_CROP_Y, cropY)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            onResult.invoke(intent);
        }
    }
}
