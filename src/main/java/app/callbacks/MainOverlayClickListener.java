package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public final class MainOverlayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // FLAG_NOT_TOUCHABLE is cleared so the window accepts touches again once the loading bar
        // is hidden.
        if (activity.loadingBar.getVisibility() == View.VISIBLE) {
            activity.loadingBar.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public MainOverlayClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
