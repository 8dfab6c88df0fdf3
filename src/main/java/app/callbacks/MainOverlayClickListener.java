package app.callbacks;

import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public final class MainOverlayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // 0 is View.VISIBLE and 8 is GONE. Flag 16 is FLAG_NOT_TOUCHABLE, cleared so the window
        // accepts touches again once the loading bar is hidden.
        if (mainActivity.loadingBar.getVisibility() == 0) {
            mainActivity.loadingBar.setVisibility(8);
            mainActivity.getWindow().clearFlags(16);
        }
    }

    public MainOverlayClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
