/*
 * Lists the images saved in the app-named folder on external storage in a two-column grid, with an
 * optional banner ad above it. onCreate resets the static EditorState.imagePaths list, fills it
 * through loadImagesFrom, and passes that list to ImageGridAdapter. About a second later it shows
 * either the grid or the empty-state view. Banners come from loadUnityBanner or loadAdMobBanner,
 * and BannerListener falls back from Unity to AdMob. The gotoCreate button and the back button
 * both return RESULT_OK.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapters.ImageGridAdapter;

import callbacks.AdStateListener;

import app.network.AppConstants;

import editor.EditorState;

import app.callbacks.AdViewListener;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

public class MyCollection extends BaseActivity implements AdStateListener {

    public RecyclerView recyclerView;
    public LinearLayout noimage;
    public TextView gotoCreate;
    public ImageView back;
    public ProgressBar savingprogressbas;
    //ads
    public boolean adFallbackShown = false;
    public BannerView unityBanner;
    public com.google.android.gms.ads.AdView admobAdBanner;
    public FrameLayout adContainerView;
    public RelativeLayout AdRL;
    public LinearLayout bannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_collection);

        AdRL = findViewById(R.id.AdRL);
        // A banner is requested only when AppConstants.adsEnabled is false. useAdMob picks AdMob;
        // otherwise Unity is tried first. Any exception from ad setup is swallowed so the rest of
        // onCreate still runs.
        if (!AppConstants.adsEnabled) {
            AdRL.setVisibility(View.VISIBLE);
            try {
                if (AppConstants.useAdMob) {
                    loadAdMobBanner();
                } else {
                    loadUnityBanner();
                }
            } catch (Exception ignored) {
            }
        } else {
            AdRL.setVisibility(View.GONE);
        }

        gotoCreate = findViewById(R.id.gotoCreate);
        gotoCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets the same RESULT_OK, with no data, as from the back button, so it
                // cannot tell the two exits apart.
                Toast.makeText(MyCollection.this, "Select Your Editing Option :) !!", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        noimage = findViewById(R.id.noimage);
        recyclerView = findViewById(R.id.rv_mycreation);

        // Both branches leave imagePaths non-null and empty before the scan. The list is static,
        // so this stops paths from an earlier visit being listed twice.
        if (EditorState.imagePaths != null && EditorState.imagePaths.size() >= 1) {
            EditorState.imagePaths.clear();
            // The folder is the external storage root plus the app_name string resource and a
            // trailing slash. The scan is synchronous, so the list is complete before the adapter
            // is built.
            loadImagesFrom(new File(Environment.getExternalStorageDirectory().toString()
                    + "/" + getString(R.string.app_name) + "/"));
        } else {
            EditorState.imagePaths = new ArrayList<>();
            loadImagesFrom(new File(Environment.getExternalStorageDirectory().toString()
                    + "/" + getString(R.string.app_name) + "/"));
        }

        noimage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically, in normal (not reversed) order, so the first path in
        // the list sits top-left.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        ImageGridAdapter imageAdapter = new ImageGridAdapter(MyCollection.this, EditorState.imagePaths, false);
        recyclerView.setAdapter(imageAdapter);
        // The grid is attached but kept hidden until the delayed check below chooses between it
        // and noimage.
        recyclerView.setVisibility(View.INVISIBLE);

        savingprogressbas = findViewById(R.id.savingprogressbas);

        try {
            // The no-argument Handler binds to this thread's looper, which is the main thread in
            // onCreate, so run() touches views safely about 1000 ms later. Example: 0 paths shows
            // noimage, and 3 paths shows the grid. In both cases the progress bar is hidden.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (EditorState.imagePaths.size() <= 0) {
                        noimage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noimage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    savingprogressbas.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception ignored) {
            // If posting throws, the same choice is made at once, without the delay.
            if (EditorState.imagePaths.size() <= 0) {
                noimage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                noimage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            savingprogressbas.setVisibility(View.GONE);
        }
    }


    /**
     * Fills EditorState.imagePaths with the image-like entries of one folder, newest name first.
     * It does not look into subfolders and does not clear the list, so callers must empty it
     * first.
     */
    public final void loadImagesFrom(File absPathOfImagesFolder) {
        File[] listAllImages = absPathOfImagesFolder.listFiles();
        if (listAllImages != null) {
            // The walk runs backwards over the array, but the sort below sets the final order, so
            // the walk direction has no effect on it.
            for (int i = listAllImages.length - 1; i >= 0; --i) {
                String path = listAllImages[i].toString();
                File file = new File(path);
                // This is a case-sensitive substring test on the whole path, not a suffix test.
                // "a.PNG" is skipped, while "a.jpg.tmp" is kept.
                if (file.toString().contains(".png") || file.toString().contains(".jpg") || file.toString().contains(".jpeg"))
                    EditorState.imagePaths.add(path);
                // Every entry is printed, including the ones the filter rejected.
                System.out.println(path);
            }
            // Sorting ascending and then reversing gives descending string order. Example:
            // "a.png", "c.jpg", "b.png" become "c.jpg", "b.png", "a.png".
            Collections.sort(EditorState.imagePaths);
            Collections.reverse(EditorState.imagePaths);
        } else {
            // listFiles returns null when the folder is missing, is not a directory, or cannot be
            // read. The list then stays empty and the delayed check shows noimage.
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the back dispatch finishes the activity, so the caller receives
        // RESULT_OK.
        setResult(RESULT_OK);
        backDispatcher.onBackPressed();
    }

    public void loadUnityBanner() {
        bannerAdContainer = findViewById(R.id.banner_container);
        // A fixed 320 by 50 banner, unlike the width-adaptive AdMob size.
        UnityBannerSize bannerSize = new UnityBannerSize(320, 50);
        unityBanner = new BannerView(this, "Banner_Android", bannerSize);
        unityBanner.load();
        unityBanner.setListener(new BannerListener());
    }

    public class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            // Existing children are cleared so that a reload never stacks two banners in the
            // container.
            bannerAdContainer.removeAllViews();
            bannerAdContainer.addView(unityBanner);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView,
                                         com.unity3d.services.banners.BannerErrorInfo bannerErrorInfo) {
            // fall back to AdMob once when the Unity banner fails
            if (!adFallbackShown) {
                adFallbackShown = true;
                loadAdMobBanner();
            }
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    public void callback(View on) {
    }

    public final void loadAdMobBanner() {
        // The flag is set here as well, so a later Unity failure cannot add a second AdMob banner.
        adFallbackShown = true;
        adContainerView = findViewById(R.id.adContainerView);
        admobAdBanner = new com.google.android.gms.ads.AdView(this);
        admobAdBanner.setAdUnitId(AppConstants.bannerAdUnitId);
        // Each call adds a new AdView to adContainerView without removing earlier ones.
        adContainerView.addView(admobAdBanner);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width from pixels to dp, truncating. Example: 1080 px at density
        // 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        // The height is chosen by the SDK for that dp width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        admobAdBanner.setAdSize(adSize);
        admobAdBanner.loadAd(new AdRequest.Builder().build());
        // AdViewListener receives this activity, which implements AdStateListener.
        admobAdBanner.setAdListener(new AdViewListener(MyCollection.this));
    }

    @Override
    public void showEmptyState() {
        noimage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
}
