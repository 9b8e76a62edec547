/*
 * Runs the home menu: five cards each set a code in type, and countTapAndRun decides whether to
 * perform that action at once or to show an interstitial ad first. A tap counter kept through
 * SharedPreferencesManager triggers the ad path. When the ad closes, onAdClosed performs the
 * action stored in type; when no ad is loaded, startfullAd performs it directly. The actions open
 * the gallery or creations screen, the store page, a share, or more apps, and each checks the
 * network. Sharing first checks that storage read and write are granted and requests them if not.
 * The deferred action reads its choice from type, so type must not change between the tap and the
 * ad closing.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HomeScreenActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Tags the storage-permission request so onRequestPermissionsResult reacts only to its own
     * answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Code of the last tapped card: 1101 gallery, 1102 creations, 1103 store page, 1104 share,
     * 1105 more apps. It is empty until the first tap, and the empty value matches no branch.
     */
    private String type="";
    /**
     * Replaced in onAdClosed and in the no-ad path of startfullAd, so code should read the field
     * each time rather than keep a reference to one ad.
     */
    private InterstitialAd mInterstitialAd;
/**
 * Wires all five cards to onClick, loads the two banners and starts loading one interstitial, so
 * an ad may be ready by the time the tap counter calls for one.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_home);
        ((CardView) findViewById(R.id.card_view_start)).setOnClickListener (this);
        ((CardView) findViewById(R.id.card_view_creation)).setOnClickListener (this);
        ((CardView) findViewById(R.id.card_view_rateus)).setOnClickListener (this);
        ((CardView) findViewById(R.id.card_view_share)).setOnClickListener (this);
        ((CardView) findViewById(R.id.moreapps)).setOnClickListener (this);

        // Each banner gets its own request and loads independently of the interstitial.
        AdView adViewheader = findViewById(R.id.adView_homeheader);
        adViewheader.loadAd(new AdRequest.Builder().build());

        AdView adViewfooter = findViewById(R.id.adView_homefooter);
        adViewfooter.loadAd(new AdRequest.Builder().build());

        // Every replacement ad created later uses this same unit id.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_main));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After an ad closes, a fresh interstitial is created, given this same listener and loaded
        // for next time, then the pending action in type runs.
        mInterstitialAd.setAdListener (new AdListener () {
            /**
             * Called when the ad is closed.
             */
            @Override
            public void onAdClosed() {
                mInterstitialAd = new InterstitialAd(HomeScreenActivity.this);
                mInterstitialAd.setAdUnitId(getString(R.string.full_main));
                mInterstitialAd.setAdListener(this);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Runs the action held in type once the ad is gone. This five-way block is
                // repeated in both direct paths of countTapAndRun and in startfullAd, so any
                // change to one action must be copied to all four places.
                if (type.equals("1101")) {
                    if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                        startActivity (new Intent (HomeScreenActivity.this, GalleryScreenActivity.class));
                    } else {
                        UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                    }

                } else if (type.equals ("1102")) {
                    if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                        startActivity (new Intent (HomeScreenActivity.this, MyCreationScreenActivity.class));
                    } else {
                        UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                    }
                } else if (type.equals ("1103")) {
                    if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                        String appPackageName=getPackageName ();
                        String uri="market://details?id=" + appPackageName;
                        // Without an app for the market link, the store's web page opens instead.
                        try
                        {
                            Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW);
                            gotoMarketIntent.setData(Uri.parse(uri));
                            startActivity(gotoMarketIntent);
                        }
                        catch (Exception r) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                            startActivity(i);
                        }
                    } else {
                        UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                    }
                } else if (type.equals ("1104")) {
                    // Sharing needs both storage permissions. If either is missing, a request goes
                    // out, and onRequestPermissionsResult calls shareApp once both are granted.
                    if(!checkPermission()){
                        requestPermission();

                    }
                    else {
                        shareApp ();
                    }

                } else if (type.equals ("1105")) {
                    if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                        UtilsClass.moreApp (HomeScreenActivity.this);
                    } else {
                        UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                    }
                }
            }
        });

}

    /**
     * Every card records its code in type before calling countTapAndRun, because the ad close
     * handler later reads that code, not the clicked view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId ())
        {
            case R.id.card_view_start:
                type= "1101";
                countTapAndRun ();
                break;

            case R.id.card_view_creation:
                type= "1102";
                countTapAndRun ();
                break;
            case R.id.card_view_rateus:
                type= "1103";
                countTapAndRun ();
                break;
            case R.id.card_view_share:
                type= "1104";
                countTapAndRun ();
                break;
            case R.id.moreapps:
                type= "1105";
                countTapAndRun ();
                break;
        }
    }




    /**
     * Checks the network itself, so callers coming from the permission path need no check of their
     * own. Every other action checks the network at its call site.
     */
    private void shareApp() {
        if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
            UtilsClass.shareTheApp (HomeScreenActivity.this);
        } else {
            UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
        }
    }

    /**
     * True only when read and write storage are both granted; if either is missing, the result is
     * false and the caller requests both again.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(HomeScreenActivity.this, READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(HomeScreenActivity.this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(HomeScreenActivity.this, new String[]{READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Handles the answer to requestPermission and to the re-request made from the rationale
     * dialog, since both use PERMISSION_REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Needs two results because both permissions were asked for together; index 0 is read
            // and index 1 is write, in request order. An empty array from an interrupted request
            // does nothing.
            if (grantResults.length > 1) {
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (readAccepted && writeAccepted) {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Permission Granted, Now you can access storage.");
                    shareApp();
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Permission Denied, You cannot access storage.");
                    // Rationale is only available from API 23. When the system says to explain, a
                    // dialog offers to ask again; otherwise the denial stands with only the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the read permission is tested for rationale, but the dialog's OK
                        // asks for both again.
                        if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("You need to allow access to both the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // Re-asks with the same request code, so the answer
                                                // comes back to this method and a grant leads on to
                                                // shareApp.
                                                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                            // Returns once the dialog is up; nothing further happens until the
                            // user presses OK or Cancel.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog and leaves the permissions denied.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HomeScreenActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Paces ads by a stored tap count. At 0 the count becomes 1 and the action runs directly; from
     * 1 to 4 it rises by one and the action runs; at 5 it resets to 1 and startfullAd runs
     * instead. So the first tap ever has no ad, taps two to five run directly, tap six takes the
     * ad path, and from then on every fifth tap does, as the count cycles from 1 to 5.
     */
    private void countTapAndRun () {
        if (SharedPreferencesManager.getTapCount (HomeScreenActivity.this) == 0) {
            // Reads the count again to add one; because it was 0, this just stores 1.
            SharedPreferencesManager.setTapCount (HomeScreenActivity.this, SharedPreferencesManager.getTapCount (HomeScreenActivity.this) + 1);
            if (type.equals("1101")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, GalleryScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }

            } else if (type.equals ("1102")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, MyCreationScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1103")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    String appPackageName=getPackageName ();
                    String uri="market://details?id=" + appPackageName;
                    try
                    {
                        Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW);
                        gotoMarketIntent.setData(Uri.parse(uri));
                        startActivity(gotoMarketIntent);
                    }
                    catch (Exception r) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(i);
                    }
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1104")) {
                if(!checkPermission()){
                    requestPermission();

                }
                else {
                    shareApp ();
                }

            } else if (type.equals ("1105")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    UtilsClass.moreApp (HomeScreenActivity.this);
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            }
        }
        else if (SharedPreferencesManager.getTapCount (HomeScreenActivity.this) == 5) {
            // Resetting to 1 rather than 0 keeps the ad tap from counting as a first tap, so four
            // direct taps follow before 5 comes round again.
            SharedPreferencesManager.setTapCount (HomeScreenActivity.this, 1);
            Log.d ("MainActviity", "" + SharedPreferencesManager.getTapCount (HomeScreenActivity.this));
            // The action is not run here; startfullAd runs it directly, or onAdClosed runs it
            // after the ad.
            startfullAd ();


        } else {
            // Covers counts 1 to 4, and any other stored value besides 0 and 5, raising it by one
            // before the action runs.
            SharedPreferencesManager.setTapCount(HomeScreenActivity.this, SharedPreferencesManager.getTapCount(HomeScreenActivity.this) + 1);
            if (type.equals ("1101")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, GalleryScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }

            } else if (type.equals ("1102")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, MyCreationScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1103")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    String appPackageName=getPackageName ();
                    String uri="market://details?id=" + appPackageName;
                    try
                    {
                        Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW);
                        gotoMarketIntent.setData(Uri.parse(uri));
                        startActivity(gotoMarketIntent);
                    }
                    catch (Exception r) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(i);
                    }
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1104")) {
                if(!checkPermission()){
                    requestPermission();

                }
                else {
                    shareApp ();
                }

            } else if (type.equals ("1105")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    UtilsClass.moreApp (HomeScreenActivity.this);
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            }
        }
    }


    /**
     * With a loaded ad, navigation waits for onAdClosed. Without one, a new ad with the same
     * listener starts loading and the action runs at once, so the tap is never lost.
     */
    private void startfullAd()
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else
        {
            // Keeps the current listener so the replacement ad still runs the stored action and
            // renews itself when it closes.
            AdListener adListener = mInterstitialAd.getAdListener();
            mInterstitialAd = new InterstitialAd(HomeScreenActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.full_main));
            mInterstitialAd.setAdListener(adListener);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Same dispatch as in onAdClosed; it runs now because an ad that is not shown never
            // calls onAdClosed.
            if (type.equals("1101")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, GalleryScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }

            } else if (type.equals ("1102")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    startActivity (new Intent (HomeScreenActivity.this, MyCreationScreenActivity.class));
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1103")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    String appPackageName=getPackageName ();
                    String uri="market://details?id=" + appPackageName;
                    try
                    {
                        Intent gotoMarketIntent = new Intent(Intent.ACTION_VIEW);
                        gotoMarketIntent.setData(Uri.parse(uri));
                        startActivity(gotoMarketIntent);
                    }
                    catch (Exception r) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(i);
                    }
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            } else if (type.equals ("1104")) {
                if(!checkPermission()){
                    requestPermission();

                }
                else {
                    shareApp ();
                }

            } else if (type.equals ("1105")) {
                if (UtilsClass.isNetAvailable (HomeScreenActivity.this)) {
                    UtilsClass.moreApp (HomeScreenActivity.this);
                } else {
                    UtilsClass.displayToast(HomeScreenActivity.this, "Network not available. Please check your network settings and try again.");
                }
            }
        }
    }
}
