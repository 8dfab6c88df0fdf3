/*
 * Fixes the scale type and bounds adjustment in the XML constructor, so layouts get fitting
 * behaviour from this view alone.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that scales its whole picture to fit the view, keeping its proportions.
 */
public class ScalingImageView extends ImageView {

    public ScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, these calls override any scaleType or adjustViewBounds given in XML.
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
