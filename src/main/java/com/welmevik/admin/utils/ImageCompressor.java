package com.welmevik.admin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a scaled-down JPEG copy of a picture into Pictures/Constants.media_folder and returns the
 * copy's path. Callers run it off the main thread. If the picture cannot be read or written, the
 * original path is returned.
 */
public class ImageCompressor {

    /**
     * For gallery pictures.
     */
    public static String compressImage(String filePath) {
        return compress(filePath, 1280, "IMG_");
    }

    /**
     * For a member's profile photo, which is shown small.
     */
    public static String compressPhoto(String filePath) {
        return compress(filePath, 612, "PHOTO_");
    }

    private static String compress(String filePath, int maxSize, String prefix) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels. A file that does not
        // decode leaves width and height at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return filePath;
        }

        // The largest power of two that keeps the longer side at or above maxSize.
        int inSampleSize = 1;
        // Example: 4000x3000 with maxSize 1280. 4000/2 = 2000 passes, but 4000/4 = 1000 < 1280
        // does not. So inSampleSize is 2 and the decode is 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (inSampleSize * 2) >= maxSize) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }

        // Sampling only halves, so this scale gives the exact fit: 1280/2000 = 0.64 turns
        // 2000x1500 into 1280x960. Images already within maxSize keep their size.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return its source. Recycling the source in that case would
            // destroy the bitmap about to be saved.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.media_folder);
        if (!folder.exists() && !folder.mkdirs()) {
            return filePath;
        }
        // The name is the prefix plus the current milliseconds, for example IMG_<millis>.jpg.
        File image = new File(folder, prefix + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.d("Error", e.toString());
            return filePath;
        }
        return image.getAbsolutePath();
    }
}
