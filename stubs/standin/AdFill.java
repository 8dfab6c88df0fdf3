// Stand-in support for the ad services (Google Mobile Ads, Unity Ads): the fill switch and the blank ad.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class AdFill {
    /** When set, every ad load (Google and Unity: banner, interstitial, native) fails with no fill. */
    public static boolean noFill;

    /** Unity placements whose last load answered with an ad (UnityAds.isReady); a test may clear it. */
    public static final Set<String> unityReady = new HashSet<>();

    public static final String NO_FILL_MESSAGE = "No ad to show";

    private AdFill() {
    }

    /** Ad services answer on the main looper, never inside the call that asked. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The blank ad: a plain solid box with the word "Ad". */
    public static TextView blankAd(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(0x4E, 0x34, 0x2E));
        view.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
        return view;
    }

    /** dp to pixels on this screen. */
    public static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
