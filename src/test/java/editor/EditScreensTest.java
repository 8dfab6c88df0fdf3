/*
 * Tests the editing screen PhotoEditingActivity2 and SaveActivity: adding text and stickers to a
 * component layer, colouring them by swatch or hue bar, saving the composite, and the back
 * confirmation. It also checks how both screens react when a Unity ad fails to load. reset gives
 * every test a fresh 300x200 white photo and switches ads and the AdFill flags off, since
 * EditorState, AppConstants and AdFill are static. edit builds the screen and idles the main
 * looper so posted setup work has run before any assertion.
 */
package editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.callbacks.UnityAdsLoadFailureListener;
import app.network.AppConstants;
import standin.AdFill;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.*;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import views.ColorPicker;
import views.ComponentView;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {
    @Before
    public void reset() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        EditorState.bitmap = photo;
        EditorState.imagePath = null;
        // Ads and the busy flag are off and requests are allowed, so no ad flow interferes unless
        // a test turns AdFill back on.
        AppConstants.useAdMob = AppConstants.adsEnabled = AppConstants.isBusy = AdFill.noFill = false;
        AppConstants.canRequest = true;
        AdFill.unityReady.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Swatches are the picker's children, in the same order as ColorPicker.COLORS.
     */
    static void pick(ColorPicker picker, int i) {
        picker.getChildAt(i).performClick();
    }

    PhotoEditingActivity2 edit() {
        PhotoEditingActivity2 a = Robolectric.buildActivity(PhotoEditingActivity2.class).setup().get();
        idle();
        return a;
    }

    void addText(PhotoEditingActivity2 a) {
        a.textInput.setText("Mom");
        // Adds the typed text as a new component on the layer.
        a.findViewById(R.id.addText).performClick();
    }

    @Test
    public void editAddsColoursAndSaves() {
        Bitmap photo = EditorState.bitmap;
        PhotoEditingActivity2 a = edit();
        addText(a);
        ((android.view.ViewGroup) a.findViewById(R.id.stickerList)).getChildAt(0).performClick();
        // The text component sits at index 0 and the sticker added after it at index 1.
        assertEquals(2, a.componentLayer.getChildCount());
        View text = a.componentLayer.getChildAt(0);
        text.performClick();
        assertSame(text, a.selectedView);
        // The swatch colour is stored in the selected component's info.
        pick(a.textColorPicker, 5);
        assertEquals(ColorPicker.COLORS[5], ((ComponentView) text).getComponentInfo().color);
        a.componentLayer.getChildAt(1).performClick();
        // Selecting the sticker first makes the hue apply to it rather than to the text.
        a.hueSeekBar.setProgress(240);
        idle();
        a.findViewById(R.id.save).performClick();
        // Saving replaces the shared bitmap with a new composite of the same 300 px width.
        assertNotSame(photo, EditorState.bitmap);
        assertEquals(300, EditorState.bitmap.getWidth());
        // the picture and over it the sticker, tinted by the hue
        assertTrue(shadowOf(EditorState.bitmap).getDescription().matches(
                "(?s).*erased with 0xffffffff.*tattoo_sticker_1 with PorterDuffColorFilter.*"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());

        // Back asks first: the negative button keeps the screen, and the positive button finishes
        // it.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing() || a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveWritesPngAndOpensIt() {
        // SaveActivity writes EditorState.bitmap as soon as it is created and records the path in
        // imagePath.
        SaveActivity a = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // The file goes into a folder named after the app under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name));
        File saved = new File(EditorState.imagePath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        a.findViewById(R.id.openImage).performClick();
        assertEquals(ImageviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theLastSwatchOfEachRowCanBeScrolledToAndTapped() {
        PhotoEditingActivity2 a = edit();
        addText(a);
        ((android.view.ViewGroup) a.findViewById(R.id.stickerList)).getChildAt(0).performClick();
        for (int i = 0; i < 2; i++) {
            a.componentLayer.getChildAt(i).performClick();
            idle();
            // The last swatch in each row is white, and it lies past the visible width until the
            // row scrolls.
            View white = (i == 0 ? a.textColorPicker : a.stickerColorPicker).getChildAt(ColorPicker.COLORS.length - 1);
            // true asks for an immediate scroll, so no animation has to run before the check.
            white.requestRectangleOnScreen(new Rect(0, 0, white.getWidth(), white.getHeight()), true);
            idle();
            Rect shown = new Rect();
            // The swatch must be fully visible horizontally, not just partly shown.
            assertTrue(white.getGlobalVisibleRect(shown) && shown.width() == white.getWidth());
            View window = a.getWindow().getDecorView();
            // A real down and up at the swatch's on-screen centre, sent through the window, proves
            // the touch reaches it after scrolling, which performClick would not.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shown.centerX(), shown.centerY(), 0));
            }
            idle();
            assertEquals(Color.WHITE, ((ComponentView) a.selectedView).getComponentInfo().color);
        }
    }

    @Test
    public void hueClearsOnlyTheSelectedKindsPicker() {
        PhotoEditingActivity2 a = edit();
        addText(a);
        // The text keeps swatch 1 while the third sticker is added and then coloured.
        pick(a.textColorPicker, 1);
        ((android.view.ViewGroup) a.findViewById(R.id.stickerList)).getChildAt(2).performClick();
        a.hueSeekBar.setProgress(50);
        // picking resets the hue to 0, which keeps the picked colour
        pick(a.stickerColorPicker, 3);
        assertEquals(ColorPicker.COLORS[3], a.stickerColorPicker.getSelectedColor());
        assertEquals(0, a.hueSeekBar.getProgress());
        // Moving the hue clears only the sticker picker, and the text picker keeps its swatch.
        a.hueSeekBar.setProgress(120);
        assertEquals(0, a.stickerColorPicker.getSelectedColor());
        assertEquals(ColorPicker.COLORS[1], a.textColorPicker.getSelectedColor());

        // Selecting the text resets the hue bar to 0 and leaves its swatch selected.
        a.componentLayer.getChildAt(0).performClick();
        assertEquals(0, a.hueSeekBar.getProgress());
        assertEquals(ColorPicker.COLORS[1], a.textColorPicker.getSelectedColor());
        a.hueSeekBar.setProgress(200);
        // Moving the hue now clears the text picker and gives the text component colour 0.
        assertEquals(0, a.textColorPicker.getSelectedColor());
        assertEquals(0, ((ComponentView) a.selectedView).getComponentInfo().color);
    }

    @Test
    public void failedUnityLoadsRetryOnce() {
        // With no fill the first load fails during creation, and the screen uses its single retry.
        AdFill.noFill = true;
        PhotoEditingActivity2 a = edit();
        assertTrue(a.adLoadRetried);
        // a second failure, with AdMob now filling, loads nothing more
        AdFill.noFill = false;
        // A second failure after the retry was used loads nothing, even though AdMob would now
        // fill.
        new UnityAdsLoadFailureListener(a).onUnityAdsFailedToLoad("Interstitial_Android", null, "");
        idle();
        assertNull(a.interstitialAd);

        a = edit();
        assertFalse(a.adLoadRetried);
        // On a fresh screen the first failure retries, and with fill the interstitial loads.
        new UnityAdsLoadFailureListener(a).onUnityAdsFailedToLoad("Interstitial_Android", null, "");
        idle();
        assertNotNull(a.interstitialAd);

        AdFill.noFill = true;
        SaveActivity s = Robolectric.buildActivity(SaveActivity.class).setup().get();
        idle();
        // SaveActivity records the failed load during creation.
        assertTrue(s.unityLoadFailed);
        com.google.android.gms.ads.AdView banner = s.adView;
        new app.callbacks.SaveUnityLoadListener(s).onUnityAdsFailedToLoad("Interstitial_Android", null, "");
        // A later failure keeps the banner that is already in place rather than building another
        // one.
        assertSame(banner, s.adView);
        assertNotNull(banner);
    }
}
