// Stand-in for Google Mobile Ads' VideoController: holds the callbacks of an ad's video (blank ads have none).
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * There is only onVideoEnd here; Google's class also has onVideoStart.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
