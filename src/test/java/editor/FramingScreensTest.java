/*
 * Tests FaceActivity and FrameActivity, the two screens that put a frame around EditorState.bitmap
 * before editing. open puts a fresh 100x100 bitmap into the static EditorState and runs the chosen
 * activity through setup. The tests check layout sizing, the frame choice, the timed overlay and
 * the back dialog. They also check that saving replaces EditorState.bitmap with a capture of the
 * framed view and then opens PhotoEditingActivity2, and what happens when that capture fails.
 */
package editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.*;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class FramingScreensTest {

    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        EditorState.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(screen).setup();
    }

    @Test
    public void faceFramesPictureAndHandsItOn() {
        ActivityController<FaceActivity> controller = open(FaceActivity.class);
        FaceActivity a = controller.get();
        // isActive is a static flag that is set while the screen lives and cleared by destroy
        // below.
        assertTrue(FaceActivity.isActive);
        assertSame(EditorState.bitmap, ((BitmapDrawable) a.centerView.getDrawable()).getBitmap());
        // After layout both the picture and the frame are sized to the container.
        int w = a.faceContainer.getWidth(), h = a.faceContainer.getHeight();
        assertTrue(w > 0 && h > 0);
        assertEquals(w, ((RelativeLayout.LayoutParams) a.centerView.getLayoutParams()).width);
        assertEquals(h, ((FrameLayout.LayoutParams) a.frameView.getLayoutParams()).height);

        a.framesList.getChildAt(2).performClick();
        // The third frame in the list loads the green face frame.
        assertEquals(R.drawable.face_frame_green, shadowOf(a.frameView.getDrawable()).getCreatedFromResId());

        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        // The overlay hides after 3 s of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.overlayView.getVisibility());

        a.findViewById(R.id.next).performClick();
        // The capture takes the container's height, not the 100 px of the original bitmap.
        assertEquals(h, EditorState.bitmap.getHeight());
        assertEquals(PhotoEditingActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        assertFalse(FaceActivity.isActive);
    }

    @Test
    public void faceBackAsksNoStaysYesLeaves() {
        FaceActivity a = open(FaceActivity.class).get();
        // The negative button comes first, so the screen is still open for the second round, which
        // finishes it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(a.isFinishing());
            a.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void frameSaveCapturesCanvasAndOpensEditorWhenDialogCloses() {
        FrameActivity a = open(FrameActivity.class).get();
        assertSame(EditorState.bitmap, ((BitmapDrawable) a.canvasView.getDrawable()).getBitmap());
        a.findViewById(R.id.save).performClick();
        // A progress dialog shows while the capture runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent next = null;
        // The capture and the start of the editor come through posted work, so the main looper is
        // idled up to 10 times until an intent appears.
        for (int i = 0; i < 10 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PhotoEditingActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(a.canvasView.getWidth(), EditorState.bitmap.getWidth());
    }

    @Test
    public void frameSaveThatCannotCaptureClosesTheDialogAndStays() {
        FrameActivity a = open(FrameActivity.class).get();
        ViewGroup.LayoutParams size = a.canvasView.getLayoutParams();
        // A zero-size canvas makes the capture fail.
        a.canvasView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On failure the dialog closes, a toast shows and nothing starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Fail On Saving Image Please Clear Catch Data !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Restoring the size lets the same save succeed, so a failure leaves the screen usable.
        a.canvasView.setLayoutParams(size);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PhotoEditingActivity2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
