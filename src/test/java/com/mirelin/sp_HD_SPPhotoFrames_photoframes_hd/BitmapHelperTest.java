/*
 * Writes two solid PNGs into the cache directory and checks the size that
 * BitmapHelper.decodeBitmapFromFile gives for a 150 by 150 request.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Robolectric's native graphics mode makes PNG encoding and decoding produce real pixels and
 * sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapHelperTest {

    @Test
    public void decodesLargeFilesAtAPowerOfTwoAndSmallOnesWhole() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        String large = Screens.writePng(new File(dir, "large.png"), 1000, 800, Color.GREEN).getPath();
        String small = Screens.writePng(new File(dir, "small.png"), 80, 60, Color.GREEN).getPath();

        // The 1000x800 file returns at 250x200, which is a factor of 4. A factor of 8 would give
        // 125x100, smaller than the request.
        Bitmap sampled = BitmapHelper.decodeBitmapFromFile(large, 150, 150);
        assertEquals(250, sampled.getWidth());
        assertEquals(200, sampled.getHeight());
        // An 80x60 file is already under the request, so it is decoded at factor 1.
        Bitmap whole = BitmapHelper.decodeBitmapFromFile(small, 150, 150);
        assertEquals(80, whole.getWidth());
        assertEquals(60, whole.getHeight());
    }
}
