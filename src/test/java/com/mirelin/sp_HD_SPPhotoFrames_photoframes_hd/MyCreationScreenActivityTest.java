/*
 * Builds two creations by saving twice from FrameScreenActivity. It checks that the creations grid
 * shows both, and that tapping the second passes the second file in sorted order.
 * FullImageScreenActvity is then given a blue PNG by path: its image view must show that picture
 * once the load is done, and back must leave it finishing.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationScreenActivityTest {

    @Test
    public void listsSavedCreationsAndTapOpensThatFile() {
        // Without an "imgframe" extra, the frame screen falls back to position 0.
        FrameScreenActivity frame = Robolectric.buildActivity(FrameScreenActivity.class).setup().get();
        frame.findViewById(R.id.button_save).performClick();
        // Two saves give two files, because createTempFile names never repeat.
        frame.findViewById(R.id.button_save).performClick();
        String[] saved = FrameScreenActivity.creationsFolder(frame).list();
        // Sorting the names gives the same order as MyCreationScreenActivity's sort by path, since
        // both files share one folder.
        Arrays.sort(saved);

        MyCreationScreenActivity creations = Robolectric.buildActivity(MyCreationScreenActivity.class).setup().get();
        RecyclerView grid = creations.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two cells are expected, so the folder must hold only these two saves.
        assertEquals(2, grid.getCount());
        // A non-null drawable shows that the adapter decoded and bound the second file.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        Screens.tapCell(grid, grid.getChildAt(1));
        Intent started = shadowOf(creations).getNextStartedActivity();
        assertEquals(FullImageScreenActvity.class.getName(), started.getComponent().getClassName());
        // Only the file name is compared, and it must be the second name in sorted order.
        assertEquals(saved[1], new File(started.getStringExtra("imagepath")).getName());
    }

    @Test
    public void fullImageShowsTheFileAndBackFinishesAfterTheAd() throws Exception {
        File picture = Screens.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "creation.png"), 60, 80, Color.BLUE);
        Intent intent = new Intent().putExtra("imagepath", picture.getPath());
        // FullImageScreenActvity takes the file to show from the "imagepath" extra.
        FullImageScreenActvity full = Robolectric.buildActivity(FullImageScreenActvity.class, intent).setup().get();
        ImageView view = full.findViewById(R.id.image_fullview);
        // Waiting from null means waiting for the first drawable set. The cast expects Glide's
        // bitmap drawable.
        GlideBitmapDrawable shown = (GlideBitmapDrawable) Screens.awaitNewDrawable(view, null);
        assertEquals(Color.BLUE, shown.getBitmap().getPixel(0, 0));

        full.onBackPressed();
        // The activity is already finishing when onBackPressed returns, without the main looper
        // being run.
        assertTrue(full.isFinishing());
    }
}
