package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** What the tests do to a screen as a person would: tap a cell, wait for an image, bring a picture. */
final class Screens {

    /** Touches down and up at the cell's centre. */
    static void tapCell(RecyclerView grid, View cell) {
        // The centre keeps the point inside the cell for findChildViewUnder.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so they form a single gesture. The 50 ms up stays well
        // under the long-press timeout, so it counts as a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for Picasso or Glide, which load on their own threads, to replace the view's drawable. */
    static Drawable awaitNewDrawable(ImageView view, Drawable before) throws InterruptedException {
        // Loaders post their results to the main looper. Each round idles it and also sleeps for
        // real, up to 100 rounds.
        for (int i = 0; i < 100 && view.getDrawable() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A further 300 ms of looper time lets work posted after the change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return view.getDrawable();
    }

    static File writePng(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour lets a test check any pixel. PNG keeps that colour exact.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
