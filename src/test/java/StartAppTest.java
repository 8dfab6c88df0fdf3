/*
 * Launches the activity that the manifest marks as launcher, while StubServer answers its
 * requests. It waits until the start button shows, prints every visible text of that screen and of
 * any open dialog, and checks the button label. waitFor and texts are shared helpers, and
 * SplashScreenTest reuses waitFor.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.StubServer;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/** Starts the server stand-in and the app from its launcher intent, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        StubServer.start();
        StubServer.resetQueue();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        View start = screen.findViewById(R.id.startnow);
        // The start button turns visible only after the config answer has been handled.
        waitFor(() -> start.getVisibility() == View.VISIBLE);
        List<String> shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Texts of a dialog that is still showing are appended to the same list, after the
        // screen's own texts.
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), shown);
        System.out.println(launcher.getSimpleName() + " shows: " + String.join(" | ", shown));
        assertEquals("Let's Start", ((TextView) start).getText().toString());
    }

    /** Idles the main looper (where the answers arrive) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 20 ms sleep give about 10 s. The sleep lets the answer arrive from
        // outside the main thread, and idle then runs whatever that answer posted to the main
        // looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Collects texts depth-first, the parent before its children in index order, into out, and
     * returns out so calls can be chained.
     */
    static List<String> texts(View v, List<String> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Buttons are TextView subclasses, so their labels are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
