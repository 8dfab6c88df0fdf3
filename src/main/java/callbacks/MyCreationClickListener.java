/*
 * Starts MyCollection from the main screen on each click. The intent sets no flags, so every tap
 * launches a new screen.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MyCollection;

/**
 * Opens the user's saved creations.
 */
public final class MyCreationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MyCollection.class));
    }

    public MyCreationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
