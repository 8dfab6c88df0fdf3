/*
 * A seek-bar listener that applies the hue value to the activity's selected component view. For
 * any nonzero hue it also resets a color picker to color 0: the sticker picker for STICKER
 * components and the text picker for every other type. Touch start and touch stop are ignored.
 */
package app.callbacks;

import android.view.View;
import android.widget.SeekBar;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.PhotoEditingActivity2;
import views.ComponentView;

public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditingActivity2 activity;

    public HueSeekBarListener(PhotoEditingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar hueProgress, int v, boolean touch) {
        try {
            View view = this.activity.selectedView;
            // When nothing is selected, or the selection is not a ComponentView, the hue is left
            // untouched.
            if (view != null && (view instanceof ComponentView)) {
                ((ComponentView) view).setHueProg(v);
                // A hue of 0 leaves the picker's current color as it is.
                if (v != 0) {
                    if (((ComponentView) this.activity.selectedView).getComponentInfo().type.equals("STICKER")) {
                        this.activity.stickerColorPicker.setSelectedColor(0);
                    } else {
                        this.activity.textColorPicker.setSelectedColor(0);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
