/*
 * Offers gallery and camera buttons whose listeners start the pickers. createImageFile makes the
 * file a camera capture writes into and keeps it in photoFile, which the 222 result reads back.
 * onActivityResult turns either result into a Uri, decodes it into EditorState.bitmap and starts
 * the editor screen for EditorState.mode.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.CameraCaptureClickListener;
import app.callbacks.ChooseImageClickListener;

import editor.EditorState;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Picks the picture to edit from the gallery (request 111) or the camera (request 222) and opens
 * the screen of the feature chosen on the main screen: FaceActivity for the photo frame (mode 1),
 * FrameActivity for the others.
 */
public class ChooseImageActivity extends BaseActivity {

    // The file the camera writes the captured picture into.
    public File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        findViewById(R.id.gallery).setOnClickListener(new ChooseImageClickListener(this));
        findViewById(R.id.camera).setOnClickListener(new CameraCaptureClickListener(this));
    }

    /**
     * Makes a new empty image file in the app's pictures folder for the camera to fill.
     */
    public File createImageFile() throws IOException {
        // A US locale keeps the digits ASCII whatever the device language; the temp-file suffix
        // keeps names unique within the same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Replaces the previous photoFile, so the result can only find the latest capture's file.
        photoFile = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
        return photoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, leaving the previous EditorState.bitmap as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri picture;
        // A gallery result carries its Uri in the intent. A camera result may come back with no
        // data, so its picture is found through photoFile instead.
        if (requestCode == 111 && data != null && data.getData() != null) {
            picture = data.getData();
        } else if (requestCode == 222 && photoFile != null) {
            picture = Uri.fromFile(photoFile);
        } else {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            // decodeStream gives null for data that is not an image, and the next screen still
            // opens with that null.
            EditorState.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Toast.makeText(this, R.string.choose_open_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Mode 1 opens FaceActivity; every other value, including the default 0, opens
        // FrameActivity.
        startActivity(new Intent(this, EditorState.mode == 1 ? FaceActivity.class : FrameActivity.class));
    }
}
