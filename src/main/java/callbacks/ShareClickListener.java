/*
 * Builds a send intent with the app name as subject and a store link as text, then lets the user
 * pick the target app.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Shares this app's store link as plain text, through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
        // The link is built from the running package name, so it follows whatever package id the
        // app is installed under.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
        // The chooser is shown even when a default share app has been set.
        mainActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
