/*
 * Decodes an image file at a reduced power-of-two sample size chosen to stay near a requested
 * height and width.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapHelper {

    public static Bitmap decodeBitmapFromFile(String imagePath, int reqHeight, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: it fills outHeight and outWidth without allocating pixels, and the
        // second decode below reuses the same options object.
        BitmapFactory.decodeFile(imagePath,options);
        // Calculate inSampleSize...
        options.inSampleSize = calculateSampleSize(options, reqHeight, reqWidth);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath,options);
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles while both halved sides still exceed their targets: height 4000 and width
            // 3000 with a 1000x1000 target give halves 2000 and 1500, so the factor becomes 2;
            // then 1000 is not above 1000, so 2 is returned.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
