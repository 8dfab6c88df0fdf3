// Stand-in for Google Mobile Ads' MediaContent: a native ad's media and its video controller.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
