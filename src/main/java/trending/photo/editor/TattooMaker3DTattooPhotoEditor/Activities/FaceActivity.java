/*
 * Shows EditorState.bitmap in a container under a swappable frame overlay, with a strip of frame
 * choices built by FrameAdapter from the frames array and a FaceActivityListener wrapping this
 * activity. selectItem swaps the overlay by index into frames, and the first frame is shown from
 * the start. Next flattens the whole container, picture and frame together, into a new bitmap.
 * That bitmap replaces EditorState.bitmap before the next screen opens, so the next screen reads
 * the framed result. Back asks for confirmation in a dialog whose buttons are handled by separate
 * listener classes.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FrameAdapter;

import app.callbacks.FaceActivityListener;
import app.callbacks.FaceDialogDismissListener;
import app.callbacks.FaceExitDialogListener;
import app.callbacks.FaceLayoutCenterListener;
import app.callbacks.HideViewRunnable;

import editor.EditorState;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Photo frame: the picked picture in centerView with the chosen frame over it in frameView. Next
 * hands the framed picture on to PhotoEditingActivity2.
 */
public class FaceActivity extends BaseActivity {

    /**
     * Static, so it is one flag shared by every instance: true from onCreate until onDestroy.
     */
    public static boolean isActive;

    /**
     * Frame overlays in strip order; selectItem's position indexes this array, so it must stay
     * within 0 to 3.
     */
    public static final int[] frames = {R.drawable.face_frame_red, R.drawable.face_frame_blue,
            R.drawable.face_frame_green, R.drawable.face_frame_gold};

    public FrameLayout faceContainer;
    public ImageView centerView;
    public ImageView frameView;
    public View overlayView;
    public RecyclerView framesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        isActive = true;

        faceContainer = findViewById(R.id.faceContainer);
        centerView = findViewById(R.id.centerView);
        frameView = findViewById(R.id.frameView);
        overlayView = findViewById(R.id.overlayView);
        centerView.setImageBitmap(EditorState.bitmap);
        // Shows the first frame before the user picks one, so the overlay is never empty.
        selectItem(0);
        faceContainer.getViewTreeObserver().addOnGlobalLayoutListener(new FaceLayoutCenterListener(this, Gravity.CENTER));

        framesList = findViewById(R.id.framesList);
        // One span laid out horizontally gives a single scrolling row of frames.
        framesList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        framesList.setAdapter(new FrameAdapter(this, frames, new FaceActivityListener(this)));

        // The hint stays three seconds.
        new Handler().postDelayed(new HideViewRunnable(this), 3000);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture has the container's on-screen pixel size, not the photo's, so a
                // small view gives a small result; a width or height of 0 would make createBitmap
                // throw.
                Bitmap bitmap = Bitmap.createBitmap(faceContainer.getWidth(), faceContainer.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the container renders its child views as laid out, the picture with the
                // frame over it, into the new bitmap.
                faceContainer.draw(new Canvas(bitmap));
                // Overwritten before startActivity so that PhotoEditingActivity2 reads the framed
                // picture in its onCreate.
                EditorState.bitmap = bitmap;
                startActivity(new Intent(FaceActivity.this, PhotoEditingActivity2.class));
            }
        });
    }

    public void selectItem(int position) {
        // A position outside frames throws ArrayIndexOutOfBoundsException.
        frameView.setImageResource(frames[position]);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.face_exit_message)
                .setPositiveButton(R.string.face_yes, new FaceExitDialogListener(this, 0))
                .setNegativeButton(R.string.face_no, new FaceDialogDismissListener(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }
}
