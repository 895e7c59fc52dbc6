/*
 * Static helpers for images and a banner ad: saveBitmap writes a bitmap as a JPEG under the public
 * Pictures directory and returns its path, the Base64 methods turn bitmaps into text and back, and
 * BannerAd builds an ad view inside the activity's ads_layout container. The ad view lives in one
 * static field that BannerAd assigns and loadBanner then reads, so loadBanner must only run after
 * BannerAd has set it.
 */
package com.welmevik.admin.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.welmevik.admin.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Common {

    /**
     * Assigned only in BannerAd and read in loadBanner. It holds the most recently created banner,
     * so each BannerAd call replaces the earlier reference.
     */
    private static AdView adView;

    /**
     * Returns the absolute path after a successful write. Returns an empty string when the folder
     * can neither be found nor made, or when creating or writing the file throws. Callers should
     * test for the empty result, not for null.
     */
    public static String saveBitmap(Bitmap finalBitmap) {

        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;

        // mkdirs creates every missing level of the nested media_folder path below Pictures.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.media_folder);

        try {
            // Both flags are set together from this one test, the folder either existing or being
            // created. The write below runs only when that test passes.
            if (f.exists() || f.mkdirs()) {
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = true;
            }
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }

        File image = null;
        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            File sd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"+ Constants.media_folder);
            // The name is IMG_ followed by the current millisecond count, for example
            // IMG_12345.jpg. An existing file with that name skips creation and is written over.
            image = new File(sd, "IMG_"+String.valueOf(System.currentTimeMillis())+".jpg");

            // Starts true so that a file which already exists goes straight to writing.
            boolean fileCreated = true;
            if (!image.exists())
                try {
                    fileCreated = image.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    fileCreated = false;
                    image = null;
                }

            if (fileCreated) {
                OutputStream out = null;
                try {
                    out = new FileOutputStream(image);
                    // Quality 100 is the highest JPEG setting. JPEG keeps no transparency, so any
                    // alpha in the bitmap is not preserved.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    // The success path returns here, after the stream has been flushed and closed.
                    return image.getAbsolutePath();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Clearing image makes the method fall through to the empty-string result.
                    image = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    image = null;
                }
            }
        }

        if (image != null){
            return image.getAbsolutePath();
        }
        else{
            return "";
        }

    }

    /**
     * PNG is lossless, so the quality value has no effect. The bytes are then Base64-encoded with
     * the URL-safe alphabet ('-' and '_' in place of '+' and '/') and NO_WRAP, which gives a
     * single line with no line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap){
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        String encodedImage = Base64.encodeToString(b,Base64.URL_SAFE | Base64.NO_WRAP);
        return encodedImage;
    }

    public static void decodeBase64Image(String encodedImage){
        byte[] decodedString = Base64.decode(encodedImage, Base64.URL_SAFE | Base64.NO_WRAP);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        System.out.print(decodedByte);
    }

    /**
     * Decodes with the DEFAULT flags, which use the standard alphabet.
     * BitmapFactory.decodeByteArray returns null when the bytes are not a supported image.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Looks up the container by R.id.ads_layout in the activity, so that view must exist in the
     * current layout or addView fails on null. The ad unit id comes from the ad_banner string
     * resource, and the view is added before loadBanner sizes and loads it.
     */
    public static void BannerAd(Activity activity, LinearLayout linearLayout){
        LinearLayout container = activity.findViewById(R.id.ads_layout);
        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.ad_banner));
        container.addView(adView);
        loadBanner(activity);
    }

    /**
     * Converts the screen width from pixels to density-independent units. For example, 1080 px at
     * density 2.625 gives 411.43, which truncates to 411. It then asks the ads library for an
     * anchored adaptive banner of that width in the current orientation.
     */
    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The size is set on the shared adView before loadAd, and the request is built with no extra
     * options.
     */
    private static void loadBanner(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }
}
