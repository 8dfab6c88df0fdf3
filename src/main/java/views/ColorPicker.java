/*
 * Builds one swatch view per entry in COLORS in the constructor, each tagged with its colour, and
 * redraws every swatch's oval background whenever the selection changes. A tap sets the selection
 * first and then calls the listener, so the listener already sees the new colour through
 * getSelectedColor.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches. A tap selects a swatch and reports its colour to the listener; the
 * selected swatch gets a cyan ring. A selected colour of 0 means none.
 */
public class ColorPicker extends LinearLayout {
    /**
     * Color.BLACK is 0xFF000000, not 0, so black is a real choice distinct from none.
     */
    public static final int[] COLORS = {Color.BLACK, 0xFFB71C1C, 0xFFE65100, 0xFFFDD835, 0xFF1B5E20,
            0xFF0D47A1, 0xFF4A148C, Color.WHITE};

    public interface Listener {
        void onColorPicked(ColorPicker picker, int color);
    }

    public Listener listener;
    private int selectedColor;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 36 dp in pixels, for example 72 px at density 2; the margins are a sixth of that, 12 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View swatch = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            // The tag holds the swatch's colour so setSelectedColor can read it back from the
            // view.
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedColor(color);
                    if (listener != null) {
                        listener.onColorPicked(ColorPicker.this, color);
                    }
                }
            });
            addView(swatch, params);
        }
        // Starts with nothing selected: 0 matches no entry of COLORS, so every swatch gets a grey
        // ring.
        setSelectedColor(0);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        // Ring width of 3 dp, for example 6 px at density 2.
        int ring = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            // Every child must carry an Integer tag; a child added without one would make this
            // cast fail.
            int swatchColor = (Integer) swatch.getTag();
            // A new drawable for each swatch, since a single shared drawable would give every
            // swatch the same fill.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(swatchColor);
            shape.setStroke(ring, swatchColor == color ? 0xFF00BCD4 : Color.GRAY);
            swatch.setBackground(shape);
        }
    }
}
