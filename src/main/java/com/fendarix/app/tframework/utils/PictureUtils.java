/*
 * Turns an image file into a downscaled Base64 JPEG for sending as text, and writes strings to
 * files. image2base64 first reads only the bounds and picks a power-of-two sample size that keeps
 * the longer side at or above size. It then decodes at that size and scales exactly so the longer
 * side equals size.
 */
package com.fendarix.app.tframework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PictureUtils {

    /**
     * Reads the image file scaled so its longer side is at most size px, and returns it as Base64 JPEG,
     * or null when the file is not an image.
     */
    public static String image2base64(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // For example, with longer 4000 and size 1000, 4000/2 = 2000 and 4000/4 = 1000 both pass
        // while 4000/8 = 500 stops the loop, so sample 4 decodes at about 1000 px. With a positive
        // size, a failed bounds read (outWidth -1) never enters the loop.
        while (longer / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The image is only ever shrunk, never enlarged. Math.max(1, ...) keeps a very thin side
        // from rounding down to zero.
        if (longer > size) {
            float scale = size / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90. Base64.DEFAULT breaks the output into lines of 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Overwrites the file with content in UTF-8. */
    public static boolean filePutContents(String path, String content) {
        // Opening the stream truncates an existing file; a failure to open or write returns false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
