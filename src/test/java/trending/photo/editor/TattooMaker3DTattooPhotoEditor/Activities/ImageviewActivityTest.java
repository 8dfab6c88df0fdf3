/*
 * Robolectric tests for ImageviewActivity, which previews the picture at EditorState.imagePath and
 * shares it. reset writes made.png into the app folder through CollectionTest.picture and points
 * EditorState.imagePath at it. install makes a package look installed to Robolectric's package
 * manager, and tap clicks a view and returns the intent that click started, or null. The tests
 * cover sharing through the app's FileProvider URI, the choice between WhatsApp and WhatsApp
 * Business, store pages for apps that are not installed, and closing when there is no path.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.AppConstants;
import editor.EditorState;
import standin.AdFill;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class ImageviewActivityTest {
    File pic;

    @Before
    public void reset() throws Exception {
        AppConstants.adsEnabled = false;
        AppConstants.useAdMob = false;
        AdFill.noFill = false;
        pic = CollectionTest.picture(new File(Environment.getExternalStorageDirectory(), "Tattoo Maker 3D"), "made.png");
        EditorState.imagePath = pic.toString();
    }

    static void install(String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The component is added first, then a MAIN/LAUNCHER filter for it, so a launch-intent
        // lookup for the package resolves to this stub activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    static Intent tap(ImageviewActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsThePictureAndSendsItToWhatsAppOrAnyApp() throws Exception {
        install("com.whatsapp");
        EditorState.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Running SaveActivity with a bitmap in EditorState writes the picture. The path is read
        // back from EditorState afterwards, and those bytes must match what the shared URI serves.
        Robolectric.buildActivity(SaveActivity.class).setup();
        byte[] saved = Files.readAllBytes(new File(EditorState.imagePath).toPath());
        AppConstants.useAdMob = true;
        ImageviewActivity a = Robolectric.buildActivity(ImageviewActivity.class).setup().get();
        // Idling runs the work posted during setup, such as the AdMob banner load, before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());
        assertNotNull(a.previewImage.getDrawable());
        Intent sent = tap(a, R.id.wa);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority is the app package plus ".provider", the FileProvider that serves the
        // file to other apps.
        assertEquals(a.getPackageName() + ".provider", stream.getAuthority());
        // the receiving app reads the saved picture through the URI
        try (InputStream in = a.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(saved, in.readAllBytes());
        }
        assertEquals("image/png", a.getContentResolver().getType(stream));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.app_name)));
        Intent chooser = tap(a, R.id.more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send that names no package, so any app can take it, and it carries
        // the same URI as the WhatsApp send.
        assertNull(any.getPackage());
        assertEquals(stream, any.getParcelableExtra(Intent.EXTRA_STREAM));
        // a picture outside the app's shared folders gets no URI
        a.imagePath = new File(a.getFilesDir(), "made.png").toString();
        // The exception thrown while building the URI propagates out of performClick, which is why
        // tap can be asserted to throw.
        assertThrows(IllegalArgumentException.class, () -> tap(a, R.id.more));
    }

    @Test
    public void whatsAppBusinessIsTheSecondChoice() throws Exception {
        // Only WhatsApp Business is installed here, so the WhatsApp button falls through to it.
        install("com.whatsapp.w4b");
        ImageviewActivity a = Robolectric.buildActivity(ImageviewActivity.class).setup().get();
        assertEquals("com.whatsapp.w4b", tap(a, R.id.wa).getPackage());
    }

    @Test
    public void aTargetThatIsNotInstalledOpensItsStorePage() {
        ImageviewActivity a = Robolectric.buildActivity(ImageviewActivity.class).setup().get();
        int[] ids = {R.id.wa, R.id.fb, R.id.twitter, R.id.insta};
        String[] pkgs = {"com.whatsapp", "com.facebook.katana", "com.twitter.android", "com.instagram.android"};
        for (int i = 0; i < ids.length; i++) {
            Intent store = tap(a, ids[i]);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + pkgs[i], store.getDataString());
        }
    }

    @Test
    public void withoutAPicturePathItSaysSoAndCloses() {
        EditorState.imagePath = null;
        ImageviewActivity a = Robolectric.buildActivity(ImageviewActivity.class).setup().get();
        // The toast text must match exactly, leading and trailing spaces included.
        assertTrue(ShadowToast.showedToast(" Can't Find Image, Please Re-Save The Image Or Restart The App "));
        assertTrue(a.isFinishing());
    }
}
