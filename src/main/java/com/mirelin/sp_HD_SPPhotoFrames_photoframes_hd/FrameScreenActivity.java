/*
 * Lays a frame picked in the gallery over a photo chosen by the user, and saves the pair as one
 * PNG. onCreate reads the "imgframe" position, looks it up in
 * GalleryScreenActivity.getListItemData(1) and shows that drawable. The photo button opens a
 * content picker, and onActivityResult places the returned image in photoView. Any other click
 * draws frame_layout into a bitmap and writes it to creationsFolder, which
 * MyCreationScreenActivity also reads. The grid of creations therefore depends on both classes
 * using this one method.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the frame chosen in the gallery ("imgframe") over a photo that the user picks, and saves
 * the framed picture into the creations folder.
 */
public class FrameScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult acts only on results that carry this code.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 300;
    private View frameLayout;
    private ImageView photoView;

    /**
     * The one folder that saved creations go to and that MyCreationScreenActivity lists.
     */
    static File creationsFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_frame);
        frameLayout = findViewById(R.id.frame_layout);
        photoView = findViewById(R.id.image_photo);
        // When the extra is missing, position 0 is used and the first frame shows. A position
        // outside the list makes get throw.
        int position = getIntent().getIntExtra("imgframe", 0);
        ((ImageView) findViewById(R.id.image_frame)).setImageResource(GalleryScreenActivity.getListItemData(1).get(position).getDrawableId());
        findViewById(R.id.button_photo).setOnClickListener(this);
        findViewById(R.id.button_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the photo and save buttons have this listener, so every other click is a save.
        if (v.getId() == R.id.button_photo) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO_REQUEST_CODE);
        } else {
            saveCreation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an intent, leaves the current photo in place.
        if (requestCode == PICK_PHOTO_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            photoView.setImageURI(data.getData());
        }
    }

    /**
     * Draws the photo and frame as they show into a bitmap and writes it as a PNG file.
     */
    private void saveCreation() {
        // The bitmap takes the laid-out size of the view, so this must run after layout: a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view tree gives the picture exactly as it shows on screen, with the frame
        // and the photo in their on-screen places.
        frameLayout.draw(new Canvas(bitmap));
        try {
            // createTempFile adds a unique part between "frame_" and ".png", so repeated saves
            // never overwrite one another. The file is kept, not deleted on exit.
            File file = File.createTempFile("frame_", ".png", creationsFolder(this));
            // try-with-resources closes the stream before the toast, and also when compress
            // throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            UtilsClass.displayToast(this, "Saved to " + file.getPath());
        } catch (IOException e) {
            // Any IOException, whether from creating the file or from writing it, ends here.
            UtilsClass.displayToast(this, "Could not save the picture.");
        }
    }
}
