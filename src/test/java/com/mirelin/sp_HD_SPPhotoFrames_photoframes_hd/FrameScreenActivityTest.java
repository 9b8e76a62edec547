/*
 * Runs FrameScreenActivity under Robolectric. The first test checks that the frame at a given
 * gallery position is the drawable shown. The second test picks a red photo through the captured
 * picker intent and saves. It then checks that the saved PNG has the size of frame_layout, the
 * frame's own pixel at the corner and the photo's colour at the centre.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameScreenActivityTest {

    /**
     * setup() carries the activity through to resumed, so its views are laid out before the test
     * reads sizes or saves.
     */
    private static FrameScreenActivity open(int position) {
        Intent intent = new Intent().putExtra("imgframe", position);
        return Robolectric.buildActivity(FrameScreenActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFrameAtTheGalleryPosition() {
        // Positions 46 and 48 both expect f47, and 49 expects f50. Past position 46, list
        // positions and drawable numbers are therefore not one to one, so each case is spelled
        // out.
        int[] positions = {0, 46, 48, 49, 55};
        int[] frames = {R.drawable.f01, R.drawable.f47, R.drawable.f47, R.drawable.f50, R.drawable.f56};
        for (int i = 0; i < positions.length; i++) {
            FrameScreenActivity screen = open(positions[i]);
            Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_frame)).getDrawable()).getBitmap();
            // sameAs compares sizes and pixels, so the shown drawable must be the frame decoded at
            // its resource size.
            assertTrue("position " + positions[i], shown.sameAs(BitmapFactory.decodeResource(screen.getResources(), frames[i])));
        }
    }

    @Test
    public void pickedPhotoShowsBeneathTheFrameAndSaveWritesTheFramedPicture() throws Exception {
        // Position 3 is expected to show f04, and the border check further down relies on that.
        FrameScreenActivity screen = open(3);
        screen.findViewById(R.id.button_photo).performClick();
        // Robolectric records the picker intent instead of launching it, and the test answers that
        // intent itself.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File photo = Screens.writePng(new File(screen.getCacheDir(), "photo.png"), 40, 40, Color.RED);
        // The result carries a file Uri to a 40x40 red PNG, which the activity loads with
        // setImageURI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        screen.findViewById(R.id.button_save).performClick();
        // Exactly one file is expected, so the folder must hold nothing else before this save.
        File[] saved = FrameScreenActivity.creationsFolder(screen).listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        View frame = screen.findViewById(R.id.frame_layout);
        // The saved picture has the size of frame_layout, because saveCreation draws that view
        // into a bitmap of its own size.
        assertArrayEquals(new int[] {frame.getWidth(), frame.getHeight()}, new int[] {picture.getWidth(), picture.getHeight()});
        int border = BitmapFactory.decodeResource(screen.getResources(), R.drawable.f04).getPixel(1, 1);
        // The corner pixel must equal the frame drawable's own pixel (1, 1), which shows the frame
        // drawn at that corner over the photo.
        assertEquals(border, picture.getPixel(1, 1));
        // The centre is red, which shows the photo under the frame there.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }
}
