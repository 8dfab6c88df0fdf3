/*
 * Drives the SplashScreen activity under Robolectric against StubServer, which records the
 * requests the app sends and answers its config call. The tests check how that answer fills the
 * static AppConstants fields. setUp starts the server and puts AppConstants back to fixed values,
 * because those fields outlive each activity. startSplash is the common entry: it builds the
 * activity and waits until the answer has arrived, and lastConfigPost reads back what was sent.
 * Other tests cover the update dialog, the fallback values when the server is down, the offline
 * and VPN dialogs with retry, and the permission flow behind the start button.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.AppConstants;
import support.StubServer;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The three permissions the start button needs. Tests grant them together or pass them to
     * onRequestPermissionsResult next to result arrays of length three, so the order must match
     * those arrays.
     */
    static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Used for system services, the package name and granting permissions through its shadow.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.resetQueue();
        // AppConstants fields are static and keep their values between tests in the same JVM.
        // Every test therefore starts from appId 17, version 0, a 1 ms delay and every ad and
        // app-list flag off, so configIsPostedAndApplied sees a flag turn true only because the
        // answer set it.
        AppConstants.appId = "17";
        AppConstants.appVersion = "0";
        AppConstants.delayMillis = 1;
        AppConstants.useAdMob = AppConstants.showNewApps = AppConstants.showAdApps = AppConstants.showFirstApps = AppConstants.showTrendingApps = false;
    }

    @After
    public void tearDown() {
        // Puts appId back after tests that switch to 99 or 18, even when such a test fails midway.
        AppConstants.appId = "17";
    }

    /** Starts the splash and waits until its start button shows (the config answer arrived). */
    SplashScreen startSplash() throws Exception {
        // setup() runs create, start and resume, which sends the config request. Its answer is
        // delivered on the main looper, so it is waitFor that lets it land.
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // waitFor returns without failing when time runs out, so the assert below is what reports
        // an answer that never came.
        StartAppTest.waitFor(() -> s.startButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, s.startButton.getVisibility());
        return s;
    }

    /**
     * Returns the body of the most recent request to /config, read from the server's record of
     * received requests as objects with "path" and "body".
     */
    JSONObject lastConfigPost() throws Exception {
        JSONArray got = new JSONArray(StubServer.received());
        // Walks from newest to oldest, so a test that started the splash several times gets the
        // last post.
        for (int i = got.length() - 1; ; i--) {
            if (got.getJSONObject(i).getString("path").equals("/config")) return got.getJSONObject(i).getJSONObject("body");
        }
    }

    @Test
    public void configIsPostedAndApplied() throws Exception {
        AppConstants.appId = "99"; // unknown to the server: flag "0", still a first run
        startSplash();
        // An unknown id leaves appVersion at the 0 set in setUp.
        assertEquals("0", AppConstants.appVersion);
        AppConstants.appId = "17";
        startSplash();
        assertEquals("17", lastConfigPost().getString("app_id"));
        // The run with id 99 did not use up the first run, so this second start still sends
        // is_download "1". The third start below sends "0".
        assertEquals("1", lastConfigPost().getString("is_download"));
        assertEquals("http://127.0.0.1:18080/policy.html", AppConstants.privacyPolicyUrl);
        assertEquals("admob-native-17", AppConstants.nativeAdUnitId);
        assertEquals("fb-interstitial-17", AppConstants.interstitialPlacementId);
        // 12000 comes from the answer and replaces the 1 ms from setUp.
        assertEquals(12000, AppConstants.delayMillis);
        assertEquals("1", AppConstants.appVersion);
        assertTrue(AppConstants.useAdMob && AppConstants.showNewApps && AppConstants.showAdApps && AppConstants.showFirstApps && AppConstants.showTrendingApps);
        // With id 17 no update dialog opens, unlike id 18 in the next test.
        assertEquals(null, ShadowDialog.getLatestDialog());

        startSplash();
        assertEquals("0", lastConfigPost().getString("is_download"));
    }

    @Test
    public void newerVersionOpensUpdateDialogWhoseButtonOpensStore() throws Exception {
        // Id 18 gets an answer that makes the splash open its update dialog once the start button
        // is up.
        AppConstants.appId = "18";
        SplashScreen s = startSplash();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.updatenoewbtn).performClick();
        // getNextStartedActivity takes the intent the button click started.
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // The same click that opens the store also dismisses the dialog.
        assertFalse(update.isShowing());
    }

    @Test
    public void serverDownUsesDefaults() throws Exception {
        // Stopped before the splash is built, so its config request cannot be answered. The
        // finally restarts the server even if startSplash throws, so later tests still find it
        // running.
        StubServer.stop();
        try {
            startSplash();
        } finally {
            StubServer.start();
        }
        // The start button still appears, and the fields hold values that match neither setUp (1
        // ms) nor the server answer (12000).
        assertEquals(10000, AppConstants.delayMillis);
        assertEquals("YOUR_FB_INTERSTITIAL_PLACEMENT_ID", AppConstants.interstitialPlacementId);
        assertFalse(AppConstants.useAdMob);
    }

    @Test
    public void offlineDialogThenRetryRestartsSplash() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removing every network and the active network info makes the splash see no connection.
        cm.clearAllNetworks();
        cm.setActiveNetworkInfo(null);
        // Built directly rather than through startSplash, which would wait for the start button.
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog noNet = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", ((TextView) noNet.findViewById(R.id.titleofdialog)).getText().toString());
        // The progress bar is hidden while the no-connection dialog is up.
        assertEquals(View.INVISIBLE, s.progressBar.getVisibility());
        // gotit dismisses the dialog and shows the retry button.
        noNet.findViewById(R.id.gotit).performClick();
        assertFalse(noNet.isShowing());
        assertEquals(View.VISIBLE, s.retryButton.getVisibility());
        s.retryButton.performClick();
        // Retry restarts the splash by launching SplashScreen again and finishing the current
        // instance.
        assertEquals(SplashScreen.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());

        // Behind a VPN the branch shows the same dialog with the VPN title.
        s.showNoNetDialog(false);
        assertEquals("Please Turn Off Your VPN", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleofdialog)).getText().toString());
    }

    @Test
    public void startWithPermissionsOpensMain() throws Exception {
        // Granted before the click, so the start button goes straight to MainActivity with no
        // dialog.
        shadowOf(app).grantPermissions(PERMS);
        SplashScreen s = startSplash();
        s.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionsAsks() throws Exception {
        // No permissions are granted here, so the click opens the explanation dialog first.
        SplashScreen s = startSplash();
        s.startButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Needy Permission !!", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the posted work so that the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Without Storage Permission"));

        // A second click asks again after the earlier refusal.
        s.startButton.performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button requests all three permissions with request code 258, which the
        // result calls below reuse.
        assertEquals(258, shadowOf(s).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(s).getLastRequestedPermission().requestedPermissions.length);

        // Refused: the dialog comes again; granted: MainActivity opens.
        s.onRequestPermissionsResult(258, PERMS, new int[]{-1, -1, -1});
        // A refused result opens a fresh dialog rather than reusing the earlier one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != ask && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The shadow application is granted too, so any permission check agrees with the all-zero
        // result array that follows.
        shadowOf(app).grantPermissions(PERMS);
        s.onRequestPermissionsResult(258, PERMS, new int[]{0, 0, 0});
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
