/*
 * On create, writes EditorState.bitmap to a new PNG, records its path in EditorState.imagePath and
 * shows the same bitmap; a missing bitmap closes the screen at once. The open button starts
 * ImageviewActivity, and the back button goes through SaveBackClickListener. Ads are requested
 * after the save: AdMob's interstitial and native ad, or a Unity interstitial whose listener gets
 * this activity. A loaded interstitial is shown from onBackPressed just before the screen
 * finishes, and the native ad is destroyed with the activity.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callbacks.SaveBackClickListener;
import app.callbacks.SaveInterstitialCallback;
import app.callbacks.SaveUnityLoadListener;
import app.callbacks.SaveVideoCallback;
import app.network.AppConstants;
import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Writes the edited picture as a PNG into the app's folder (the one MyCollection lists), shows it
 * and opens it in ImageviewActivity. The interstitial shows when leaving.
 */
public class SaveActivity extends BaseActivity {
    public ImageView savedImage;
    //ads
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AdView adView;
    public boolean unityLoadFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        savedImage = findViewById(R.id.savedImage);
        findViewById(R.id.back).setOnClickListener(new SaveBackClickListener(this));
        findViewById(R.id.openImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SaveActivity.this, ImageviewActivity.class));
            }
        });

        // Checked after the listeners are set but before saving, so saveImage never gets null.
        if (EditorState.bitmap == null) {
            Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        saveImage(EditorState.bitmap);
        savedImage.setImageBitmap(EditorState.bitmap);

        // With useAdMob set, AdMob's interstitial and native ad are requested; otherwise Unity's
        // interstitial, with an AdMob banner once when it fails.
        if (!AppConstants.adsEnabled) {
            // Any exception from the ad calls is swallowed, so a failing ad request never stops
            // the saved picture from showing.
            try {
                if (AppConstants.useAdMob) {
                    loadInterstitialAd();
                    loadNativeAd();
                } else {
                    UnityAds.load("Interstitial_Android", new SaveUnityLoadListener(this));
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void saveImage(Bitmap bitmap) {
        // The folder is named by the app_name string and sits at the root of external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The result of mkdirs is not checked; if the folder still does not exist, opening the
        // stream throws an IOException that the catch below reports.
        folder.mkdirs();
        // The millisecond timestamp makes each save a new file instead of overwriting an earlier
        // one.
        File file = new File(folder, "Tattoo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Reached only when no IOException was thrown; a failure leaves EditorState.imagePath
            // as it was.
            EditorState.imagePath = file.getAbsolutePath();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_LONG).show();
        }
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, AppConstants.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Kept so that onBackPressed can show it; SaveInterstitialCallback gets this
                // activity for the full-screen events.
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new SaveInterstitialCallback(SaveActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A null ad makes onBackPressed skip showing one.
                interstitialAd = null;
            }
        });
    }

    public void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this, AppConstants.nativeAdUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
                // The native ad's video events go to SaveVideoCallback, which gets this activity.
                nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new SaveVideoCallback(SaveActivity.this));
                NativeAdView adView = new NativeAdView(SaveActivity.this);
                adView.setNativeAd(ad);
                LinearLayout container = findViewById(R.id.native_ad_container);
                // Cleared first so a repeated load shows only the newest ad.
                container.removeAllViews();
                container.addView(adView);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * An AdMob banner in place of the Unity interstitial that failed to load.
     */
    public void loadFallbackBanner() {
        FrameLayout adContainer = findViewById(R.id.adContainerView);
        adView = new AdView(this);
        adView.setAdUnitId(AppConstants.bannerAdUnitId);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adaptive size takes a width in dp: 1080 px at density 2.75 gives 392 dp, the full
        // screen width.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            // The ad is shown before super.onBackPressed finishes the activity.
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            // Releases the native ad; skipped when none loaded.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
