/*
 * Click handler that sends a camera capture intent, with the photo written to a file the activity
 * creates and shared through a FileProvider URI. The result comes back to the activity under
 * request code 222. If no camera app can handle the intent, nothing happens. If the file or the
 * URI cannot be made, a toast is shown.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.ChooseImageActivity;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final ChooseImageActivity activity;

    public CameraCaptureClickListener(ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        takePictureIntent.putExtra("android.intent.extra.finishOnCompletion", true);
        // When no activity can handle the capture intent, every later step is skipped.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile;
            try {
                // The file is created before the intent is sent so the camera has a target, and a
                // failure here stops the flow.
                photoFile = activity.createImageFile();
            } catch (IOException ignored) {
                Toast.makeText(activity, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                // With this output URI the camera writes the full image to the file rather than
                // returning only a thumbnail.
                takePictureIntent.putExtra("output", photoURI);
                activity.startActivityForResult(takePictureIntent, 222);
            } catch (Exception ignored) {
                Toast.makeText(activity, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
