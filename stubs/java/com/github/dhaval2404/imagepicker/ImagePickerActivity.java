// A local stand-in for the dhaval2404 ImagePicker library, which no registry serves: this activity
// forwards to the camera (ACTION_IMAGE_CAPTURE) or the system picker (ACTION_GET_CONTENT), crops and
// shrinks the image as asked, saves it as a JPEG in the cache and returns its Uri as the result data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent source;
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) {
            source = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            source = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(source, REQUEST_IMAGE);
        } catch (ActivityNotFoundException e) {
            finishWithError("No app to pick an image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap image = read(data);
            if (image == null) {
                finishWithError("Failed to read the image");
                return;
            }
            image = shrink(crop(image));
            File dir = new File(getCacheDir(), "image_picker");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException | SecurityException e) {
            finishWithError(e.getMessage());
        }
    }

    /** The camera app returns its photo as the "data" extra, the picker as a content Uri. */
    private Bitmap read(Intent data) throws IOException {
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            Object photo = extras != null ? extras.get("data") : null;
            return photo instanceof Bitmap ? (Bitmap) photo : null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        }
    }

    private Bitmap crop(Bitmap image) {
        float x = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f);
        float y = getIntent().getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f);
        if (x <= 0f || y <= 0f) return image;
        int width = image.getWidth();
        int height = image.getHeight();
        // This stub crops on its own, taking the largest centred x:y rectangle, whereas the
        // library opens uCrop so the user picks the area. For example, 4000×3000 with crop(1, 1)
        // gives cropWidth min(4000, 3000) = 3000, cropHeight 3000, taken from (500, 0).
        int cropWidth = Math.min(width, Math.round(height * x / y));
        int cropHeight = Math.min(height, Math.round(cropWidth * y / x));
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private Bitmap shrink(Bitmap image) {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth <= 0 || maxHeight <= 0) return image;
        float scale = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        if (scale >= 1f) return image;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }

    private void finishWithError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }
}
