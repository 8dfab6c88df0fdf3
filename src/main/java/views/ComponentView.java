/*
 * Wraps one centred ImageView for a sticker or one TextView for a text, depending on which
 * constructor is used, so exactly one of stickerView and textView is set. The colour and hue
 * setters both update componentInfo and then call applyTint. applyTint turns the stored state into
 * a colour filter on the sticker or a text colour. PhotoEditingActivity2 reads componentInfo back
 * when a component is selected, to restore its picker and hue bar.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tattoo sticker or a typed text laid over the photo being edited. It is tinted either by a
 * colour from a colour picker or by a hue from the hue bar; a hue of 0 means no hue tint.
 */
public class ComponentView extends FrameLayout {
    /**
     * The colour of an untinted text; applyTint returns to it when the tint is 0.
     */
    public static final int TEXT_COLOR = Color.BLACK;

    /**
     * The setters keep at most one of color and hueProg non-zero.
     */
    public static class ComponentInfo {
        // "STICKER" or "TEXT"
        public String type;
        // The picked colour, 0 when none.
        public int color;
        // The hue in degrees, 0 when none.
        public int hueProg;
    }

    private final ComponentInfo componentInfo = new ComponentInfo();
    private ImageView stickerView;
    private TextView textView;

    public ComponentView(Context context, Bitmap sticker) {
        super(context);
        componentInfo.type = "STICKER";
        stickerView = new ImageView(context);
        stickerView.setImageBitmap(sticker);
        addView(stickerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ComponentView(Context context, String text) {
        super(context);
        componentInfo.type = "TEXT";
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(TEXT_COLOR);
        // 32 sp, so the size follows the user's font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ComponentInfo getComponentInfo() {
        return componentInfo;
    }

    /**
     * Tints by the hue of that many degrees; a hue replaces the picked colour. 0 removes the hue.
     */
    public void setHueProg(int hueProg) {
        componentInfo.hueProg = hueProg;
        // Setting hue 0 keeps the picked colour, so applyTint falls back to that colour.
        if (hueProg != 0) {
            componentInfo.color = 0;
        }
        applyTint();
    }

    /**
     * Tints by a picked colour, which replaces the hue.
     */
    public void setColor(int color) {
        componentInfo.color = color;
        componentInfo.hueProg = 0;
        applyTint();
    }

    private void applyTint() {
        int tint = componentInfo.hueProg != 0
                ? Color.HSVToColor(new float[]{componentInfo.hueProg, 1f, 1f}) : componentInfo.color;
        if (stickerView != null) {
            // A tint of 0 means neither colour nor hue, so the sticker's own colours come back.
            if (tint == 0) {
                stickerView.clearColorFilter();
            } else {
                // SRC_ATOP paints the tint only where the sticker is opaque, keeping its shape but
                // replacing its colours.
                stickerView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            // Only the text constructor leaves stickerView null, so textView is set here.
            textView.setTextColor(tint == 0 ? TEXT_COLOR : tint);
        }
    }
}
