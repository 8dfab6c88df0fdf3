/*
 * Video lifecycle callback for SaveActivity that adds nothing: onVideoEnd defers to the base
 * class, and the activity argument is not stored.
 */
package app.callbacks;

import com.google.android.gms.ads.VideoController;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SaveActivity;

public class SaveVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public SaveVideoCallback(SaveActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
