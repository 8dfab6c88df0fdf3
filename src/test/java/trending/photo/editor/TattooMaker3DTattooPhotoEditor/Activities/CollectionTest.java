/*
 * Robolectric tests for MyCollection, which lists the pictures in the "Tattoo Maker 3D" folder on
 * external storage, and for WpActivity, which copies WhatsApp status pictures into that folder.
 * reset clears the static ad switches and EditorState before each test, because both activities
 * read them, and fixes the two folder paths. picture writes a tiny image under any name, and
 * openCollection starts MyCollection and advances the main looper one second so its delayed work
 * has run. The tests then check view visibility, started intents, the result code and the path
 * lists left in EditorState.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.network.AppConstants;
import editor.EditorState;
import standin.AdFill;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.WpStatusSaver.WpActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    File app, statuses;

    @Before
    public void reset() {
        AppConstants.adsEnabled = false;
        AppConstants.useAdMob = false;
        AdFill.noFill = false;
        EditorState.imagePaths = null;
        EditorState.imagePath = null;
        app = new File(Environment.getExternalStorageDirectory(), "Tattoo Maker 3D");
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /**
     * The content is always a 4x4 PNG whatever the name says, so "notes.txt" and "clip.mp4" hold
     * picture bytes; the listing tests therefore show filtering by file extension, not by content.
     */
    static File picture(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static MyCollection openCollection() {
        MyCollection a = Robolectric.buildActivity(MyCollection.class).setup().get();
        // One second of looper time covers the delayed switch to the empty view that
        // missingFolderShowsTheEmptyViewAfterItsDelay measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void myCreationsShowsAPictureAndOpensItOnTap() throws Exception {
        File pic = picture(app, "tattoo.png");
        MyCollection a = openCollection();
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(View.GONE, a.noimage.getVisibility());
        // findViewById on the RecyclerView returns the first matching item view, here the only
        // picture.
        a.recyclerView.findViewById(R.id.grid_image).performClick();
        assertEquals(ImageviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(pic.toString(), EditorState.imagePath);
    }

    @Test
    public void onlyPicturesAreListedInDescendingNameOrder() throws Exception {
        picture(app, "IMG_10.png");
        picture(app, "IMG_2.jpeg");
        picture(app, "IMG_3.jpg");
        picture(app, "notes.txt");
        openCollection();
        // The names are compared as strings in descending order: at the fifth character '3' > '2'
        // > '1', so IMG_3 comes before IMG_2 and IMG_10 comes last, and the .txt file is dropped.
        assertEquals(Arrays.asList(app + "/IMG_3.jpg", app + "/IMG_2.jpeg", app + "/IMG_10.png"), EditorState.imagePaths);
    }

    @Test
    public void missingFolderShowsTheEmptyViewAfterItsDelay() {
        MyCollection a = Robolectric.buildActivity(MyCollection.class).setup().get();
        // Right after setup the empty view is still hidden; it appears only once the delay has
        // elapsed.
        assertEquals(View.GONE, a.noimage.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.noimage.getVisibility());
        a.gotoCreate.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletingRemovesTheFileAndTheLastShowsTheEmptyView() throws Exception {
        File one = picture(app, "a.png"), two = picture(app, "b.png");
        MyCollection a = openCollection();
        // In descending order b.png is listed first, so the first delete button removes it. The
        // second click then hits a.png, which leaves nothing and shows the empty view.
        a.recyclerView.findViewById(R.id.grid_delete).performClick();
        assertFalse(two.exists());
        assertEquals(View.GONE, a.noimage.getVisibility());
        a.recyclerView.findViewById(R.id.grid_delete).performClick();
        assertFalse(one.exists());
        assertEquals(View.VISIBLE, a.noimage.getVisibility());
        a.back.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerFallsBackOnceBetweenAdMobAndUnity() {
        AppConstants.useAdMob = true;
        MyCollection a = openCollection();
        assertEquals(View.VISIBLE, a.adContainerView.getVisibility());
        assertEquals(1, a.adContainerView.getChildCount());
        // This second activity starts with Unity, and every ad fails to fill. The one fallback
        // attaches a single view to adContainerView but keeps it hidden, and adds nothing to
        // bannerAdContainer.
        AppConstants.useAdMob = false;
        AdFill.noFill = true;
        a = openCollection();
        assertEquals(1, a.adContainerView.getChildCount());
        assertEquals(View.GONE, a.adContainerView.getVisibility());
        assertEquals(0, a.bannerAdContainer.getChildCount());
    }

    @Test
    public void statusSaverCopiesATappedStatusIntoMyCreations() throws Exception {
        picture(statuses, "s1.jpg");
        // The .mp4 file holds picture bytes but is still left out, so only s1.jpg is listed.
        picture(statuses, "clip.mp4");
        WpActivity w = Robolectric.buildActivity(WpActivity.class).setup().get();
        assertEquals(Arrays.asList(statuses + "/s1.jpg"), w.statusPaths);
        w.recyclerView.findViewById(R.id.grid_image).performClick();
        assertEquals(w.getString(R.string.status_saved), ShadowToast.getTextOfLatestToast());
        // A fresh collection shows the copy under the same file name in the app folder.
        openCollection();
        assertEquals(Arrays.asList(app + "/s1.jpg"), EditorState.imagePaths);
    }

    @Test
    public void statusSaverSaysWhenThereIsNoFolderOrNoPicture() throws Exception {
        // No statuses folder exists yet in this test, which gives wp_no_folder. With only a video
        // in it, the folder exists but has no pictures, which gives wp_no_statuses.
        WpActivity w = Robolectric.buildActivity(WpActivity.class).setup().get();
        assertEquals(w.getString(R.string.wp_no_folder), w.message.getText().toString());
        picture(statuses, "clip.mp4");
        w = Robolectric.buildActivity(WpActivity.class).setup().get();
        assertEquals(w.getString(R.string.wp_no_statuses), w.message.getText().toString());
        assertEquals(View.VISIBLE, w.message.getVisibility());
    }
}
