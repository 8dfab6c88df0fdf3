/*
 * Runs the privacy-policy, exit and buy screens under Robolectric and checks what each does with
 * the static state in AppConstants and StoreBilling. Each test sets the static values it depends
 * on before building its screen, because a screen reads them while it is being set up. The two buy
 * tests differ only in whether StoreBilling answers paid.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.model.AppEntry;
import app.network.AppConstants;
import billing.StoreBilling;
import data.PurchaseStore;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.BuyActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.ExitAdAppsActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.PPolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class PolicyExitBuyTest {

    /**
     * Static fields outlive a single test, so every test starts with adsEnabled false and billing
     * unpaid, whatever the test before it left.
     */
    @Before
    public void reset() {
        AppConstants.adsEnabled = false;
        StoreBilling.setPaid(false);
    }

    @Test
    public void policyScreenLoadsThePolicyUrl() {
        // This must be set before setup(), because the screen reads the URL while it is being
        // created; the test then compares it with the last URL the WebView recorded.
        AppConstants.privacyPolicyUrl = "http://127.0.0.1:18080/policy.html";
        PPolicyActivity screen = Robolectric.buildActivity(PPolicyActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.policy_webview);
        assertEquals("http://127.0.0.1:18080/policy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void exitScreenListsAdAppsOpensATappedOneAndClosesTheApp() {
        // adList is static and shared, so it is emptied first and holds exactly one entry for the
        // count below.
        AppConstants.adList.clear();
        AppConstants.adList.add(new AppEntry("One", "7", "market://details?id=app.one", "", "", "", "app.one", "1", "c"));
        ExitAdAppsActivity screen = Robolectric.buildActivity(ExitAdAppsActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.exit_apps_recyclerview);
        // The RecyclerView here makes one child per adapter item, so one entry gives exactly one
        // child.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // This is null if the click started nothing, and then getAction fails the test.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=app.one", open.getDataString());
        screen.findViewById(R.id.exit_app_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unpaidPurchaseShowsAlertAndKeepsAds() {
        BuyActivity screen = Robolectric.buildActivity(BuyActivity.class).setup().get();
        screen.findViewById(R.id.buy_remove_ads).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(screen.getString(R.string.buy_unpaid), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismissal runs through the main looper, so the looper is idled before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertFalse(screen.isFinishing());
        // An unpaid purchase must set neither adsEnabled nor the stored isPurchased flag.
        assertFalse(AppConstants.adsEnabled);
        assertFalse(new PurchaseStore(screen).prefs.getBoolean("isPurchased", false));
    }

    @Test
    public void paidPurchaseIsStoredAndReturnsOk() {
        // This is set before the screen is built, so that its purchase call answers paid.
        StoreBilling.setPaid(true);
        BuyActivity screen = Robolectric.buildActivity(BuyActivity.class).setup().get();
        screen.findViewById(R.id.buy_remove_ads).performClick();
        assertTrue(new PurchaseStore(screen).prefs.getBoolean("isPurchased", false));
        assertTrue(AppConstants.adsEnabled);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
