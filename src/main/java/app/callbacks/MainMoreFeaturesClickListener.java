/*
 * Click listener that answers each tap with the same fixed short message, using the stored
 * MainActivity only as the Context the toast needs.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Tapping shows a short toast. No activity is started.
 */
public final class MainMoreFeaturesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity, "Intent For More Features With More Apps", Toast.LENGTH_SHORT).show();
    }

    public MainMoreFeaturesClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
