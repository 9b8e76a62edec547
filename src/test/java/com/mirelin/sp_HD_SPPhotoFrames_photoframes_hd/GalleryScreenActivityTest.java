/*
 * Opens GalleryScreenActivity and checks its grid. There are 56 frames, two to a row, and the
 * first cell shows f01 once its image has loaded. Tapping the last cell starts FrameScreenActivity
 * with "imgframe" 55 and finishes the gallery.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenActivityTest {

    @Test
    public void gridShowsFramesTwoToARowAndTapOpensThatFrame() throws Exception {
        GalleryScreenActivity gallery = Robolectric.buildActivity(GalleryScreenActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler_view);
        // Running the main looper lets the grid create and lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // In the RecyclerView stub, getCount is the GridView count, which comes from the adapter's
        // item count.
        assertEquals(56, grid.getCount());
        // Cells 0 and 1 share a top edge and cell 2 sits below them, which shows two columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(1).getTop());

        ImageView firstCell = (ImageView) grid.getChildAt(0);
        // The cell's image loads off the main thread, so the test waits for the drawable to
        // replace the one first shown.
        BitmapDrawable shown = (BitmapDrawable) Screens.awaitNewDrawable(firstCell, firstCell.getDrawable());
        int f01Border = BitmapFactory.decodeResource(gallery.getResources(), R.drawable.f01).getPixel(1, 1);
        // Only one border pixel is compared against f01.
        assertEquals(f01Border, shown.getBitmap().getPixel(1, 1));

        // Scrolling to position 55 lays out the last frame, so the last child is that cell.
        grid.setSelection(55);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes through the stub's dispatchTouchEvent to the gallery's item touch listener.
        Screens.tapCell(grid, grid.getChildAt(grid.getChildCount() - 1));
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FrameScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(55, started.getIntExtra("imgframe", -1));
        // The gallery finishes itself once the frame screen has started.
        assertTrue(gallery.isFinishing());
    }
}
