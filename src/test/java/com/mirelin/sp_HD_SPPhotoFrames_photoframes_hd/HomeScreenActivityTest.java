/*
 * Tests HomeScreenActivity's cards under Robolectric. The launcher entry opens a screen with five
 * labelled cards. Start and My Creation open their screens, while Rate Us and More Apps open store
 * links. With no network, four of the cards only show a toast. Share first asks for read and write
 * storage permissions and opens a share chooser once both are granted. The interstitial tests
 * check that every tap still runs its action, and that SharedPreferencesManager's tap count
 * restarts after an ad.
 */
package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    /**
     * A permission request shows up as a started activity with this action, so tap() can return
     * it.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Grant results in the tests are given in this order, one per permission.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh, resumed home
     * screen.
     */
    private final HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();

    /**
     * Returns the intent started by the click, or null when the click started nothing.
     */
    private Intent tap(int cardId) {
        home.findViewById(cardId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherStartsHomeWithFiveCards() throws Exception {
        Intent launch = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
        // The test builds whatever class the manifest names as launcher, so that activity must
        // itself show the five cards.
        Activity started = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        int[] ids = {R.id.card_view_start, R.id.card_view_creation, R.id.card_view_rateus, R.id.card_view_share, R.id.moreapps};
        String[] words = {"Start", "My Creation", "Rate Us", "Share", "More Apps"};
        for (int i = 0; i < ids.length; i++) {
            CardView card = started.findViewById(ids[i]);
            // Each card's first child is expected to be its label TextView.
            assertEquals(words[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void cardsOpenTheirScreensAndStorePages() {
        assertEquals(GalleryScreenActivity.class.getName(), tap(R.id.card_view_start).getComponent().getClassName());
        assertEquals(MyCreationScreenActivity.class.getName(), tap(R.id.card_view_creation).getComponent().getClassName());
        // Robolectric doesn't check whether an activity can handle an intent here, so the market:
        // details link is started as it stands.
        assertEquals("market://details?id=" + home.getPackageName(), tap(R.id.card_view_rateus).getDataString());
        Intent more = tap(R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The link must match UtilsClass.moreApp, with R.string.publisher giving the expected
        // name.
        assertEquals("market://search?q=pub:Mirelin", more.getDataString());
    }

    @Test
    public void withoutNetworkCardsOnlyToast() {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, UtilsClass.isNetAvailable returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The share card is left out of this loop.
        for (int id : new int[] {R.id.card_view_start, R.id.card_view_creation, R.id.card_view_rateus, R.id.moreapps}) {
            // Each of these taps starts nothing and shows the network toast instead.
            assertNull(tap(id));
            assertEquals("Network not available. Please check your network settings and try again.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareAsksForStorageThenSharesTheApp() {
        // With no storage permission granted yet, the first Share tap requests permissions instead
        // of sharing.
        assertEquals(REQUEST_PERMISSIONS, tap(R.id.card_view_share).getAction());
        assertArrayEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // The test delivers the result by hand with request code 200, which must match the code
        // that HomeScreenActivity handles.
        home.onRequestPermissionsResult(200, STORAGE, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Intent.createChooser places the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text includes the app name, so R.string.app_name must contain "Photo Frames".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Photo Frames"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Once both permissions are granted, a tap goes straight to the chooser without a new
        // request.
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.card_view_share).getAction());
    }

    @Test
    public void shareDeniedToastsAndAsksAgainWhereRationaleIsDue() {
        tap(R.id.card_view_share);
        Object firstRequest = shadowOf(home).getLastRequestedPermission();
        // A single denial among the two results counts as denied: the user gets a toast, nothing
        // is shared, and no dialog appears while no rationale is due.
        home.onRequestPermissionsResult(200, STORAGE, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals("Permission Denied, You cannot access storage.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a rationale due for READ_EXTERNAL_STORAGE, the next denial brings up a dialog whose
        // positive button asks again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(200, STORAGE, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different recorded request shows that the permission request was made again.
        assertNotSame(firstRequest, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void everyTapRunsItsActionAcrossSeveralAds() {
        // Taps 1 to 5 run at once; tap 6 and tap 11 go through an interstitial first.
        for (int i = 1; i <= 11; i++) {
            // Every tap, including the ones that pass through an ad, must still start the gallery.
            Intent started = tap(R.id.card_view_start);
            assertEquals("tap " + i, GalleryScreenActivity.class.getName(), started.getComponent().getClassName());
        }
        // Eleven taps with ads at taps 6 and 11 leave the count at 1, so the count restarts after
        // each ad instead of growing.
        assertEquals(1, SharedPreferencesManager.getTapCount(home));
    }

    @Test
    public void rateUsOpensTheWebStoreWithoutAStoreApp() {
        // With activity checking on, starting an intent that no activity resolves throws. The
        // market: link then fails, and the screen must fall back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web details URL is made to resolve, to a fake browser.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, tap(R.id.card_view_rateus).getDataString());
    }

    @Test
    public void aTapRunsItsActionAfterAnAdThatFailedToLoad() {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so that each tap other than tap 6 can restore it.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline, the ad shown at tap 6 can't load its successor; tap 11 makes a new one and tap 16 shows it.
        for (int i = 1; i <= 16; i++) {
            shadowOf(connectivity).setActiveNetworkInfo(i == 6 ? null : online);
            Intent started = tap(R.id.card_view_start);
            // The offline tap 6 starts nothing; every other tap must start the gallery.
            assertEquals("tap " + i, i == 6 ? null : GalleryScreenActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
