/*
 * Sizes two FaceActivity views to match faceContainer once it has been laid out, so they get real
 * dimensions rather than zero.
 */
package app.callbacks;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public class FaceLayoutCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FaceActivity activity;
    public final int gravity;

    public FaceLayoutCenterListener(FaceActivity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so this runs once; otherwise later layout passes, including the ones these
        // setLayoutParams calls request, would call it again.
        activity.faceContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Read inside the callback because before layout the container reports a size of 0 by 0.
        int height = activity.faceContainer.getHeight();
        int width = activity.faceContainer.getWidth();
        // Both views take the container's laid-out size. frameView is placed by the given gravity,
        // and centerView is centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, gravity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.centerView.setLayoutParams(params);
        activity.frameView.setLayoutParams(layoutParams);
    }
}
