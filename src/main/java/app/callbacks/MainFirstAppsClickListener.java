/*
 * Click listener for a MainActivity button whose only effect is a fixed message; MainActivity is
 * kept solely as the Context needed to build the toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

/**
 * Tapping shows a short toast. No activity is started.
 */
public final class MainFirstAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity, "Intent For First Apps With More Apps", Toast.LENGTH_SHORT).show();
    }

    public MainFirstAppsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
