/*
 * Starts the privacy policy screen from the main screen each time its view is clicked.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.PPolicyActivity;

/**
 * Opens the privacy policy screen.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, PPolicyActivity.class));
    }

    public PolicyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
