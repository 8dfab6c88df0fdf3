/*
 * Robolectric tests for MainActivity, the home screen: feature tabs, app lists loaded from the
 * stub server, the purchase, menu links, the update panel, the rate dialog on back, native, banner
 * and interstitial ads, and the splash overlay. reset puts every static switch in AppConstants,
 * MainActivity.showSplash, AdFill and EditorState into a known state and drops the Volley queue,
 * because these statics outlive one test and MainActivity reads them during setup. The helpers
 * advance virtual time on the main looper (idleFor) or wait in real time for network replies
 * (idleUntil), send touches, and read the next started intent. Tests that reach the network call
 * StubServer.start first.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.AppEntry;
import app.network.AppConstants;
import editor.EditorState;
import standin.AdFill;
import storage.RateStatusStore;
import support.StubServer;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.ExitAdAppsActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.PPolicyActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.WpStatusSaver.WpActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=trending.photo.editor.TattooMaker3DTattooPhotoEditor";
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    public void reset() throws Exception {
        AppConstants.adsEnabled = AppConstants.useAdMob = AppConstants.isBusy = false;
        AppConstants.showFirstApps = AppConstants.showNewApps = AppConstants.showTrendingApps = AppConstants.showAdApps = false;
        AppConstants.canRequest = false; // no interstitial unless a test asks for one
        AppConstants.appVersion = "0";
        // 10000 ms is the interstitial cooldown that
        // interstitialLoadedOnResumeShownAfterTheOverlayThenCooldown measures.
        AppConstants.delayMillis = 10000;
        AppConstants.appListFirst = new ArrayList<>();
        AppConstants.promoApps = new ArrayList<>();
        AppConstants.bannerApps = new ArrayList<>();
        AppConstants.adList = new ArrayList<>();
        MainActivity.showSplash = false;
        AdFill.noFill = false;
        AdFill.unityReady.clear();
        EditorState.mode = 0;
        // Requests queued under an earlier test's application are cancelled, so the next request
        // builds a queue on this test's application.
        StubServer.resetQueue();
    }

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idleUntil(Callable<Boolean> done) throws Exception {
        // Volley replies arrive on real threads and are delivered through the main looper. The
        // loop therefore idles and sleeps 20 ms for up to 1500 rounds, about 30 s, and then fails
        // with "timed out".
        for (int i = 0; i < 1500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View v, int action) {
        // Arguments: down time 0, event time now, the action, x 1, y 1, meta state 0, a point
        // inside the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a) {
        Intent i = next(a);
        // For an explicit intent this returns the component class name, otherwise the data string,
        // as for store links and URLs; it returns null when nothing was started.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    /**
     * Collects ImageViews depth first into out; the list tests count these as loaded items.
     */
    static List<ImageView> images(View v, List<ImageView> out) {
        if (v instanceof ImageView) out.add((ImageView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) images(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void featureTabsSetModeAndOpenTheirScreenOrAskPermissions() {
        // All three permissions are granted so each tab opens its screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity a = start();
        int[] ids = {R.id.photoframe, R.id.photoeditor, R.id.instapic, R.id.scarapbook, R.id.wpstatus};
        for (int m = 1; m <= 5; m++) {
            View tab = a.findViewById(ids[m - 1]);
            touch(tab, MotionEvent.ACTION_DOWN);
            // A pressed tab gets 20 px of left padding, and a cancelled touch restores 0 and
            // starts nothing.
            assertEquals(20, tab.getPaddingLeft());
            touch(tab, MotionEvent.ACTION_CANCEL);
            assertEquals(0, tab.getPaddingLeft());
            assertNull(next(a));
            touch(tab, MotionEvent.ACTION_DOWN);
            touch(tab, MotionEvent.ACTION_UP);
            assertEquals(0, tab.getPaddingTop());
            // The mode equals the tab's 1-based position in ids; only tab 5, wpstatus, opens
            // WpActivity instead of ChooseImageActivity.
            assertEquals(m, EditorState.mode);
            assertEquals((m == 5 ? WpActivity.class : ChooseImageActivity.class).getName(), started(a));
        }
        // With the camera denied, touching the photo-editor image starts only the permission
        // request: request code 258, asking for all three permissions, and no screen after it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        touch(a.photoEditorImage, MotionEvent.ACTION_UP);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
        assertNull(next(a));
        assertEquals(258, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void appListsLoadFromTheServerShowImagesAndOpenLinks() throws Exception {
        StubServer.start();
        AppConstants.showFirstApps = AppConstants.showNewApps = AppConstants.showTrendingApps = AppConstants.showAdApps = true;
        MainActivity a = start();
        int[][] sections = {{R.id.firstappslistLL, R.id.firstapp_recyclerview}, {R.id.newappsLL, R.id.newapps_recyclerview},
                {R.id.trendingappsLL, R.id.trendingapps_recyclerview}};
        // The wait ends when each of the three lists shows two images with drawables and adList
        // holds two entries, the counts the stub server's data gives.
        idleUntil(() -> {
            for (int[] s : sections) {
                List<ImageView> items = images(a.findViewById(s[1]), new ArrayList<>());
                if (items.size() != 2) return false;
                for (ImageView item : items) if (item.getDrawable() == null) return false;
            }
            return AppConstants.adList.size() == 2;
        });
        for (int[] s : sections) assertTrue(shown(a, s[0]));
        // the app's own entry (id 17) is left out of the new and trending apps
        for (ArrayList<AppEntry> list : List.of(AppConstants.promoApps, AppConstants.bannerApps))
            for (AppEntry e : list) assertNotEquals(a.getPackageName(), e.package_name);
        assertEquals("21", AppConstants.appListFirst.get(0).id);
        // Tapping the second trending item opens bannerApps.get(1).app_link, so the trending list
        // is backed by bannerApps.
        images(a.findViewById(R.id.trendingapps_recyclerview), new ArrayList<>()).get(1).performClick();
        assertEquals(AppConstants.bannerApps.get(1).app_link, started(a));

        // The second start must reuse the lists already loaded: the server's received POST list
        // stays the same.
        String received = StubServer.received();
        MainActivity again = start();
        for (int[] s : sections) assertEquals(2, images(again.findViewById(s[1]), new ArrayList<>()).size());
        assertEquals(received, StubServer.received());
    }

    @Test
    public void listAnswersWithAnotherFlagOrAMissingFieldAddNothingMore() {
        // A one-element array lets the anonymous listener count its calls.
        int[] told = {0};
        app.network.AppManager presenter = new app.network.AppManager(RuntimeEnvironment.getApplication());
        presenter.callback = new listeners.AppsListener() {
            public void onFirstAppsLoaded() { told[0]++; }
            public void onNewAppsLoaded() { told[0]++; }
            public void onTrendingAppsLoaded() { told[0]++; }
            public void onAdAppsLoaded() { told[0]++; }
        };
        // Each reply is rejected in its own way: flag '0', an entry with the app's id 17 only, a
        // second entry with no field but id, and no flag at all. Only the complete banner entry is
        // kept, and no listener method is called.
        new app.network.AppListHandler(presenter).onResponse(json("{flag:'0',data:[" + app("21") + "]}"));
        new app.network.PromoAppsHandler(presenter).onResponse(json("{flag:'1',data:{apps:[" + app("17") + "]}}"));
        new app.network.BannerAppsHandler(presenter).onResponse(json("{flag:'1',data:{apps:[" + app("21") + ",{id:'22'}]}}"));
        new app.network.AdListHandler(presenter).onResponse(json("{data:[" + app("23") + "]}"));
        assertEquals(0, told[0]);
        assertEquals(0, AppConstants.appListFirst.size() + AppConstants.promoApps.size() + AppConstants.adList.size());
        assertEquals(1, AppConstants.bannerApps.size());
    }

    static String app(String id) {
        // The JSON uses single quotes and unquoted keys, which org.json's JSONObject accepts;
        // package_name is "p" plus the id, so no entry matches the app's package.
        return "{id:'" + id + "',name:'n',app_link:'l',logo_link:'g',banner_link:'b',account:'c',package_name:'p" + id + "',version:'1',category:'x'}";
    }

    static JSONObject json(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            // The checked JSONException becomes an AssertionError so the helper can be used inline
            // in test arguments.
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyOpensThePurchaseAndAPurchaseHidesAdsAndPromos() {
        AppConstants.showFirstApps = true;
        // One first-app entry makes that section visible before the purchase, so hiding it can be
        // observed.
        AppConstants.appListFirst.add(new AppEntry("l", "b", "p"));
        MainActivity a = start();
        touch(a.buyNowImage, MotionEvent.ACTION_DOWN);
        touch(a.buyNowImage, MotionEvent.ACTION_UP);
        org.robolectric.shadows.ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        // onActivityResult below is called with the same code 333 to simulate the completed
        // purchase.
        assertEquals(333, buy.requestCode);
        assertTrue(shown(a, R.id.AdRL) && shown(a, R.id.buynow) && shown(a, R.id.firstappslistLL));
        AppConstants.adsEnabled = true; // what the purchase sets
        a.onActivityResult(333, Activity.RESULT_OK, null);
        assertFalse(shown(a, R.id.AdRL) || shown(a, R.id.buynow) || shown(a, R.id.firstappslistLL));

        // A fresh start with adsEnabled true never creates the native ad or the banner, even after
        // the looper has run.
        MainActivity bought = start();
        idleFor(100);
        assertFalse(shown(bought, R.id.AdRL) || shown(bought, R.id.buynow) || shown(bought, R.id.firstappslistLL));
        assertNull(bought.nativeAd);
        assertNull(bought.bannerView);
    }

    @Test
    public void menuLinksToastsAndUpdatePanel() {
        MainActivity a = start();
        a.findViewById(R.id.myc).performClick();
        assertEquals(MyCollection.class.getName(), started(a));
        a.findViewById(R.id.policy).performClick();
        assertEquals(PPolicyActivity.class.getName(), started(a));
        a.findViewById(R.id.rate).performClick();
        assertEquals(STORE, started(a));
        a.findViewById(R.id.updatenow).performClick();
        assertEquals(STORE, started(a));
        a.findViewById(R.id.share).performClick();
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        // The ids are stored as strings so they can share an array with the toast texts, and are
        // parsed back below.
        String[][] more = {{"" + R.id.seemore_appfeatures, "More Features"}, {"" + R.id.seemore_lettestapps, "New Apps"},
                {"" + R.id.seemore_firstapps, "First Apps"}};
        for (String[] m : more) {
            a.findViewById(Integer.parseInt(m[0])).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().contains(m[1]));
        }
        // version 0 at setup: no-updates panel; above 20 the update panel; unparsable: no-updates
        assertTrue(shown(a, R.id.noupdatesLL) && !shown(a, R.id.updateappLL));
        AppConstants.appVersion = "20";
        assertFalse(shown(start(), R.id.updateappLL));
        AppConstants.appVersion = "21";
        MainActivity update = start();
        assertTrue(shown(update, R.id.updateappLL) && !shown(update, R.id.noupdatesLL));
        AppConstants.appVersion = "2x";
        MainActivity odd = start();
        assertTrue(shown(odd, R.id.noupdatesLL) && !shown(odd, R.id.updateappLL));
        odd.onBackPressed(); // the rate store is still there
        assertEquals(ExitAdAppsActivity.class.getName(), started(odd));
    }

    void launches(int before) {
        // Seeds the "opened" launch count in the "rate" preferences. Each start raises it, so 5
        // makes the next start the sixth launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate", 0).edit().putInt("opened", before).commit();
    }

    @Test
    public void backExitsBeforeTheSeventhLaunchOrOnceRatedElseAsksForARating() {
        launches(5);
        MainActivity sixth = start();
        sixth.onBackPressed();
        assertEquals(ExitAdAppsActivity.class.getName(), started(sixth));
        assertTrue(sixth.isFinishing());

        int[] buttons = {R.id.closeratedialog, R.id.notlike, R.id.likeit};
        for (int b : buttons) {
            MainActivity a = start(); // the 7th launch, then the 8th and 9th
            // markRated("no") clears a rating left by the previous round, so back shows the dialog
            // again.
            new RateStatusStore(a).markRated("no");
            a.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // While the dialog is showing, back starts no exit screen.
            assertNull(next(a));
            d.findViewById(b).performClick();
            assertFalse(d.isShowing());
            String status = new RateStatusStore(a).preferences.getString("Ratestatus", "no");
            // Closing the dialog leaves the status "no"; both notlike and likeit store "yes", and
            // likeit also opens the store page.
            assertEquals(b == R.id.closeratedialog ? "no" : "yes", status);
            if (b == R.id.notlike) assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank You"));
            if (b == R.id.likeit) assertEquals(STORE, started(a));
            assertFalse(a.isFinishing());
        }
        // The tenth launch, after likeit has stored "yes", so back goes straight to the exit
        // screen.
        MainActivity rated = start();
        rated.onBackPressed();
        assertEquals(ExitAdAppsActivity.class.getName(), started(rated));
        assertTrue(rated.isFinishing());
    }

    @Test
    public void nativeOrBannerByIsLoadingEachFallingBackOnce() {
        AppConstants.useAdMob = true;
        MainActivity a = start();
        // 100 ms of looper time lets the ad loads posted during setup complete.
        idleFor(100);
        assertNotNull(a.nativeAd);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.native_ad_container)).getChildCount());
        AppConstants.useAdMob = false;
        MainActivity b = start();
        idleFor(100);
        // Without AdMob the banner view is what fills fb_native_ad_container.
        assertSame(b.bannerView, ((ViewGroup) b.findViewById(R.id.fb_native_ad_container)).getChildAt(0));

        // With no fill, the banner-first path (useAdMob off) falls back to requesting a native ad
        // once, and the native-first path falls back to a banner while nativeAd stays null.
        AdFill.noFill = true;
        MainActivity bannerFirst = start();
        idleFor(100);
        assertTrue(bannerFirst.nativeAdRequested);
        AppConstants.useAdMob = true;
        MainActivity nativeFirst = start();
        idleFor(100);
        assertNotNull(nativeFirst.bannerView);
        assertNull(nativeFirst.nativeAd);
    }

    @Test
    public void interstitialLoadedOnResumeShownAfterTheOverlayThenCooldown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        AppConstants.canRequest = true;
        AppConstants.useAdMob = true;
        MainActivity a = start();
        // The interstitial loads in onResume, so 10 ms after setup it is already there.
        idleFor(10);
        assertNotNull(a.interstitialAd);
        touch(a.photoFrameImage, MotionEvent.ACTION_UP);
        // The touch shows the overlay with the showinngads text. The next screen opens between 499
        // and 509 ms later, after which the overlay is hidden.
        assertTrue(shown(a, R.id.loadingbar));
        assertEquals(a.getString(R.string.showinngads), a.dialogText.getText().toString());
        idleFor(499);
        assertNull(next(a));
        idleFor(10);
        assertEquals(ChooseImageActivity.class.getName(), started(a));
        assertFalse(shown(a, R.id.loadingbar));
        assertNull(a.interstitialAd); // shown and dismissed
        assertFalse(AppConstants.canRequest);
        // canRequest stays false for about delayMillis (10000 ms from reset): it is still false
        // after 9900 ms and true after another 200 ms.
        idleFor(9900);
        assertFalse(AppConstants.canRequest);
        idleFor(200);
        assertTrue(AppConstants.canRequest);

        // Unity's when useAdMob is off; a Unity no-fill falls back to AdMob once
        AppConstants.useAdMob = false;
        MainActivity u = start();
        idleFor(10);
        // Unity reports its "Interstitial_Android" placement as ready, and touching instaPic shows
        // it and opens ChooseImageActivity the same way.
        assertTrue(com.unity3d.ads.UnityAds.isReady("Interstitial_Android"));
        touch(u.instaPicImage, MotionEvent.ACTION_UP);
        idleFor(510);
        assertEquals(ChooseImageActivity.class.getName(), started(u));
        assertFalse(AppConstants.canRequest);
        AppConstants.canRequest = true;
        AdFill.noFill = true;
        MainActivity f = start();
        idleFor(10);
        // A Unity no-fill leads to exactly one AdMob request, which also fails to fill, so
        // interstitialAd stays null.
        assertTrue(f.interstitialRequested);
        assertNull(f.interstitialAd);
    }

    @Test
    public void firstCreationBlocksTouchesForTwoSeconds() {
        MainActivity.showSplash = true;
        MainActivity a = start();
        int notTouchable = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        assertTrue(shown(a, R.id.loadingbar));
        // During the splash the window carries FLAG_NOT_TOUCHABLE; it is cleared together with the
        // overlay about 2000 ms later.
        assertEquals(notTouchable, a.getWindow().getAttributes().flags & notTouchable);
        idleFor(1900); // setup itself takes a few ms of the clock
        assertTrue(shown(a, R.id.loadingbar));
        idleFor(200);
        assertFalse(shown(a, R.id.loadingbar));
        assertEquals(0, a.getWindow().getAttributes().flags & notTouchable);
        // A second start in the same test shows no overlay, so only the first creation blocks
        // touches.
        assertFalse(shown(start(), R.id.loadingbar));
    }

    @Test
    public void withoutNetworkNoAdsListsOrOverlay() throws Exception {
        StubServer.start();
        String received = StubServer.received();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no networks and no active network info, the activity loads no ads, shows no overlay
        // or dialog, and sends no POST within 300 ms of real time.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity.showSplash = true;
        AppConstants.useAdMob = AppConstants.showFirstApps = AppConstants.showNewApps = true;
        MainActivity a = start();
        idleFor(100);
        assertNull(a.nativeAd);
        assertNull(a.bannerView);
        assertFalse(shown(a, R.id.loadingbar));
        assertNull(ShadowDialog.getLatestDialog());
        Thread.sleep(300);
        assertEquals(received, StubServer.received());
    }

    @Test
    public void vpnDialogClosesOnItsButton() {
        MainActivity a = start();
        // showNoInternetDialog is called directly. The dialog's title is the vpntitle string, and
        // its gotit button dismisses it.
        a.showNoInternetDialog();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.vpntitle), ((TextView) d.findViewById(R.id.titleofdialog)).getText().toString());
        d.findViewById(R.id.gotit).performClick();
        assertFalse(d.isShowing());
    }
}
