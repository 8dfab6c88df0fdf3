/*
 * Exercises ChooseImageActivity's gallery and camera buttons. open resets the static EditorState,
 * builds the activity and registers a handler for the intent a button will fire. click presses a
 * button and returns the start-for-result it produced. answer feeds a result back and checks which
 * screen, if any, opens next. EditorState.mode decides where the picture goes: mode 1 leads to
 * FaceActivity, while modes 2 and 3 lead to FrameActivity.
 */
package editor;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.*;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class ChooseImageActivityTest {
    /**
     * A real PNG resource, resolved from the working directory. The tests expect it to decode to a
     * width of 100.
     */
    static final Uri PICTURE = Uri.fromFile(new File("src/main/res/drawable/face_frame_red.png"));

    static ChooseImageActivity open(int mode, Intent handled) {
        // EditorState is static, so every test sets the mode and clears the previous bitmap.
        EditorState.mode = mode;
        EditorState.bitmap = null;
        ChooseImageActivity a = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
        // A resolve entry with placeholder names, so package-manager queries for the handled
        // intent find a match.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "x.Y";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(handled, info);
        return a;
    }

    static IntentForResult click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Starting for a result is also recorded as a plain start. Draining that record here means
        // answer later sees only what the result itself started.
        shadowOf(a).getNextStartedActivity();
        // Null when the button started nothing for a result.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    static void answer(Activity a, IntentForResult r, int code, Uri data, Class<?> next) {
        // A null uri sends no data intent, as a camera does when it writes to the output file.
        shadowOf(a).receiveResult(r.intent, code, data == null ? null : new Intent().setData(data));
        Intent started = shadowOf(a).getNextStartedActivity();
        // Class names are compared, and both sides are null when nothing should start.
        assertEquals(next == null ? null : next.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void galleryPickOpensTheModesScreenUnlessUnreadable() {
        ChooseImageActivity a = open(1, new Intent());
        IntentForResult pick = click(a, R.id.gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The gallery uses request code 111 and the camera 222, which is how results are told
        // apart.
        assertEquals(111, pick.requestCode);
        answer(a, pick, RESULT_OK, PICTURE, FaceActivity.class);
        assertEquals(100, EditorState.bitmap.getWidth());

        a = open(3, new Intent(Intent.ACTION_PICK).setType("image/*"));
        pick = click(a, R.id.gallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A uri that cannot be opened shows the failure toast and starts nothing. The same request
        // then succeeds with a readable picture.
        answer(a, pick, RESULT_OK, Uri.fromFile(new File("missing.png")), null);
        assertEquals(a.getString(R.string.choose_open_failed), ShadowToast.getTextOfLatestToast());
        answer(a, pick, RESULT_OK, PICTURE, FrameActivity.class);
    }

    @Test
    public void cameraWritesIntoANewFileACancelStaysAnOkGoesOn() throws Exception {
        ChooseImageActivity a = open(2, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentForResult capture = click(a, R.id.camera);
        assertEquals(222, capture.requestCode);
        // The photo file exists but is empty before the camera writes to it.
        assertEquals(0, a.photoFile.length());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri goes through the package's ".provider" file provider, which maps it back
        // to photoFile.
        assertEquals(a.getPackageName() + ".provider", output.getAuthority());
        // the camera writes the photo through the URI
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(new File(PICTURE.getPath()).toPath()));
        }
        assertTrue(a.photoFile.length() > 0);
        // A cancelled capture opens nothing. The later OK with no data still decodes the picture
        // from photoFile.
        answer(a, capture, RESULT_CANCELED, null, null);
        answer(a, capture, RESULT_OK, null, FrameActivity.class);
        assertEquals(100, EditorState.bitmap.getWidth());
    }

    @Test
    public void captureWithoutAFileToastsAndStartsNothing() throws Exception {
        ChooseImageActivity a = open(2, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        File pictures = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Replacing the pictures folder with a plain file makes creating the photo file inside it
        // fail.
        assertTrue(pictures.delete() && pictures.createNewFile());
        assertNull(click(a, R.id.camera));
        assertEquals("Photo file can't be created, please try again", ShadowToast.getTextOfLatestToast());
    }
}
