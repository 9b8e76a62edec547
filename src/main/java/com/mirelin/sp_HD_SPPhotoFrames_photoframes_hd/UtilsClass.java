package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Network check, toasts and the store links that the home screen uses.
 */
public class UtilsClass {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void displayToast(Context context, String message) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers the app's name and store link to any app that takes plain text.
     */
    public static void shareTheApp(Context context) {
        String appName = context.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // Built from the package name, so the shared link always follows the installed application
        // id.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Try " + appName + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The chooser makes the user pick a target each time, even if a default is set.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Opens the store page that lists the publisher's apps.
     */
    public static void moreApp(Context context) {
        // Needs an app that handles market links; with none, startActivity throws
        // ActivityNotFoundException.
        Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getString(R.string.publisher)));
        context.startActivity(moreIntent);
    }
}
