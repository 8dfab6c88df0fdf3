/*
 * Click handler that opens an image picker for the activity, with the result returned under
 * request code 111. It prefers a PICK intent and falls back to GET_CONTENT when no app handles
 * PICK.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.ChooseImageActivity;

public final class ChooseImageClickListener implements View.OnClickListener {
    public final ChooseImageActivity activity;

    public ChooseImageClickListener(ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction("android.intent.action.PICK");
        // The picked image is granted persistable read access.
        i.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Both paths use request code 111, so the result comes back under the same code either
        // way.
        if (i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(i, 111);
        } else {
            // The fallback intent carries no URI permission flags.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            activity.startActivityForResult(intent, 111);
        }
    }
}
