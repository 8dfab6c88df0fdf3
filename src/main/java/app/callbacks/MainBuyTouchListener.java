/*
 * Touch handler for MainActivity's buyNowImage that gives pressed feedback by padding the image,
 * and opens BuyActivity on release with request code 333 so the result comes back to MainActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.BuyActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.MainActivity;

public final class MainBuyTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity mainActivity = this.activity;
        // Padding of 20 on the left and right and 10 on the top and bottom insets the image while
        // it is held; up and cancel both reset it to zero.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mainActivity.buyNowImage.setPadding(20, 10, 20, 10);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mainActivity.buyNowImage.setPadding(0, 0, 0, 0);
            // Only ACTION_UP launches. ACTION_CANCEL only restores padding.
            mainActivity.startActivityForResult(new Intent(mainActivity, BuyActivity.class), 333);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mainActivity.buyNowImage.setPadding(0, 0, 0, 0);
        }
        // Returning true consumes each event, so the later up or cancel events reach this
        // listener.
        return true;
    }

    public MainBuyTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
