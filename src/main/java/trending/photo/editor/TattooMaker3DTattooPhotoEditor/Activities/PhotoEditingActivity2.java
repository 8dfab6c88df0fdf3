/*
 * Builds the sticker strip from TATTOOS, and each strip item decodes its drawable into a new
 * ComponentView on tap; typed text becomes a text ComponentView the same way. Every component goes
 * through addComponent into componentLayer and becomes selectedView, which the colour pickers'
 * callback and the hue bar act on. Save clears the selection and flattens photo plus components,
 * at the photo's own resolution, into EditorState.bitmap. It then runs InterstitialShowRunnable
 * toward SaveActivity. An interstitial is requested in onCreate, and retryAdLoad gives a second
 * path to the AdMob request.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import app.callbacks.HueSeekBarListener;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.InterstitialShowRunnable;
import app.callbacks.PhotoEditingDismissListener;
import app.callbacks.UnityAdsLoadFailureListener;
import app.network.AppConstants;
import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import views.ColorPicker;
import views.ComponentView;

/**
 * Lays tattoo stickers and typed texts over EditorState.bitmap. A tap selects a component, which
 * the hue bar and the colour pickers then tint. Save draws everything into EditorState.bitmap and
 * opens SaveActivity.
 */
public class PhotoEditingActivity2 extends BaseActivity implements ColorPicker.Listener {
    /**
     * Sticker drawables in strip order; each strip item's click listener captures its own resource
     * id.
     */
    public static final int[] TATTOOS = {R.drawable.tattoo_sticker_1, R.drawable.tattoo_sticker_2,
            R.drawable.tattoo_sticker_3, R.drawable.tattoo_sticker_4};

    // The picture as it came, without components.
    public Bitmap photo;
    public ImageView photoView;
    public FrameLayout componentLayer;
    public SeekBar hueSeekBar;
    public ColorPicker stickerColorPicker;
    public ColorPicker textColorPicker;
    public EditText textInput;
    /**
     * The highlighted component, or null; there is at most one, as select clears the previous
     * highlight first.
     */
    public View selectedView;
    //ads
    public InterstitialAd interstitialAd;
    public boolean adLoadRetried = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editing2);

        photoView = findViewById(R.id.photoView);
        componentLayer = findViewById(R.id.componentLayer);
        hueSeekBar = findViewById(R.id.hueSeekBar);
        stickerColorPicker = findViewById(R.id.stickerColorPicker);
        textColorPicker = findViewById(R.id.textColorPicker);
        textInput = findViewById(R.id.textInput);

        // Returning before any listener is set means save can never reach drawComponents with a
        // null photo.
        if (EditorState.bitmap == null) {
            Toast.makeText(this, "Can't Find Image, Please Select It Again", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        photo = EditorState.bitmap;
        photoView.setImageBitmap(photo);

        hueSeekBar.setOnSeekBarChangeListener(new HueSeekBarListener(this));
        // Both pickers report to the same onColorPicked, which applies the colour to the selected
        // component whichever picker it came from.
        stickerColorPicker.listener = this;
        textColorPicker.listener = this;

        LinearLayout stickerList = findViewById(R.id.stickerList);
        for (final int tattoo : TATTOOS) {
            ImageView item = new ImageView(this);
            item.setImageResource(tattoo);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawable is decoded afresh on every tap, so each sticker gets its own
                    // bitmap.
                    addComponent(new ComponentView(PhotoEditingActivity2.this, BitmapFactory.decodeResource(getResources(), tattoo)));
                }
            });
            stickerList.addView(item);
        }

        findViewById(R.id.addText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces adds nothing; the field is cleared only when a
                // text was added.
                String text = textInput.getText().toString().trim();
                if (text.length() > 0) {
                    addComponent(new ComponentView(PhotoEditingActivity2.this, text));
                    textInput.setText("");
                }
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection first removes the highlight background so it is not drawn
                // into the saved picture, and it also hides both pickers.
                select(null);
                EditorState.bitmap = drawComponents();
                new InterstitialShowRunnable(PhotoEditingActivity2.this, SaveActivity.class).run();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With useAdMob set, an AdMob interstitial is requested; otherwise Unity's.
        if (!AppConstants.adsEnabled && AppConstants.canRequest) {
            if (AppConstants.useAdMob) {
                loadInterstitialAd();
            } else {
                UnityAds.load("Interstitial_Android", new UnityAdsLoadFailureListener(this));
            }
        }
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, AppConstants.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    /**
     * A failed Unity load tries the AdMob interstitial instead.
     */
    public void retryAdLoad() {
        loadInterstitialAd();
    }

    public void addComponent(ComponentView component) {
        component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v);
            }
        });
        // WRAP_CONTENT with CENTER places each new component in the middle of the layer; later
        // components stack above earlier ones and are drawn over them on save.
        componentLayer.addView(component, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A new component is selected at once, so the pickers and hue bar apply to it without a
        // tap.
        select(component);
    }

    /**
     * Marks the component as selected and shows its picker and hue; null selects nothing.
     */
    public void select(View view) {
        if (selectedView != null) {
            // Colour 0 is fully transparent, which removes the highlight.
            selectedView.setBackgroundColor(0);
        }
        selectedView = view;
        stickerColorPicker.setVisibility(View.GONE);
        textColorPicker.setVisibility(View.GONE);
        if (view == null) {
            return;
        }
        // Translucent cyan: alpha 0x55 out of 0xFF.
        view.setBackgroundColor(0x5500BCD4);
        ComponentView.ComponentInfo info = ((ComponentView) view).getComponentInfo();
        // Any type other than "STICKER", that is "TEXT", uses the text picker.
        ColorPicker picker = info.type.equals("STICKER") ? stickerColorPicker : textColorPicker;
        picker.setVisibility(View.VISIBLE);
        // A colour of 0 matches no swatch, so no swatch is ringed.
        picker.setSelectedColor(info.color);
        // Moves the bar to this component's stored hue rather than keeping the last component's
        // value.
        hueSeekBar.setProgress(info.hueProg);
    }

    @Override
    public void onColorPicked(ColorPicker picker, int color) {
        // Does nothing when no component is selected.
        if (selectedView instanceof ComponentView) {
            ((ComponentView) selectedView).setColor(color);
            // The hue bar goes back to 0, as a picked colour replaces the hue.
            hueSeekBar.setProgress(0);
        }
    }

    /**
     * Draws the picture at its own size with the components over it where they show on screen.
     */
    public Bitmap drawComponents() {
        // ARGB_8888 at the photo's own size, for example 2000x1500, so the save keeps full
        // resolution rather than the view's size.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        // The image matrix maps the picture onto the view; its inverse maps the view back.
        Matrix toPicture = new Matrix();
        // If the image matrix cannot be inverted, invert leaves toPicture as the identity, and
        // components are then drawn at their raw view coordinates.
        photoView.getImageMatrix().invert(toPicture);
        // From here, coordinates in componentLayer are treated as photoView's and mapped into
        // picture pixels. For example, with the photo shown at scale 0.5 and a top offset of 125
        // px, a component at view (100, 300) lands at picture (200, 350) and is drawn at twice its
        // on-screen size.
        canvas.concat(toPicture);
        for (int i = 0; i < componentLayer.getChildCount(); i++) {
            View component = componentLayer.getChildAt(i);
            // save and restore undo each translate, so every component starts from the mapped
            // origin rather than from the previous component's position.
            canvas.save();
            // getX and getY include any translation, so the drawn position is the one the
            // component has on screen.
            canvas.translate(component.getX(), component.getY());
            component.draw(canvas);
            canvas.restore();
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_exit_title)
                .setMessage(R.string.edit_exit_message)
                .setPositiveButton(R.string.edit_exit_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new InterstitialShowRunnable(PhotoEditingActivity2.this, null).run();
                    }
                })
                .setNegativeButton(R.string.edit_exit_no, new PhotoEditingDismissListener(this))
                .show();
    }
}
