/*
 * Drives the home screen: onCreate wires the feature tiles, menu rows and update button to
 * listener objects and counts launches in the "rate" preferences. When a network is present, no
 * VPN is reported and AppConstants.adsEnabled is false, it also requests a native or banner ad and
 * up to four promoted-app lists. The list requests go through Volley with an AppManager presenter,
 * whose callback routes results back into this activity's AppsListener methods; those fill
 * horizontal RecyclerView grids from static lists in AppConstants. Navigation runs through
 * startActivityWithAd, which either starts the target at once or shows an overlay and, after 500
 * ms, starts it and shows a held Google or ready Unity interstitial. onResume requests
 * interstitials again, and onBackPressed chooses between a rating dialog and the exit screen.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.FirstAppsAdapter;
import adapters.NewAppsAdapter;
import adapters.TrendingAppsAdapter;

import callbacks.AdsInitListener;
import app.callbacks.InterstitialShowListener;
import app.callbacks.MainActionClickListener;
import app.callbacks.MainBuyTouchListener;
import app.callbacks.MainFeedbackClickListener;
import app.callbacks.MainFirstAppsClickListener;
import app.callbacks.MainInterstitialLoadCallback;
import app.callbacks.MainMoreFeaturesClickListener;
import app.callbacks.MainNewAppsClickListener;
import app.callbacks.MainOverlayClickListener;
import app.callbacks.MainOverlayHideTask;
import app.callbacks.MainRateClickListener;
import callbacks.MainTabFiveTouchListener;
import app.callbacks.MainTabFourTouchListener;
import app.callbacks.MainTabOneTouchListener;
import callbacks.MainTabThreeTouchListener;
import app.callbacks.MainTabTwoTouchListener;
import callbacks.MyCreationClickListener;
import callbacks.NativeAdLoadedListener;
import callbacks.NoInternetDialogClickListener;
import callbacks.PolicyClickListener;
import callbacks.RateDialogCloseListener;
import callbacks.RateUsClickListener;
import callbacks.ShareClickListener;
import callbacks.UnityInterstitialLoadListener;

import http.RequestSingleton;

import listeners.AppClickListener;
import listeners.AppsListener;

import app.network.AdListErrorHandler;
import app.network.AdListHandler;
import app.network.AppConstants;
import app.network.AppListErrorHandler;
import app.network.AppListHandler;
import app.network.AppManager;
import app.network.BannerAppsHandler;
import app.network.BannerErrorHandler;
import app.network.CipherUtil;
import app.network.PromoAppsHandler;
import app.network.PromoErrorHandler;

import org.json.JSONObject;

import editor.EditorState;

import storage.RateStatusStore;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.ExitAdAppsActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.NativeLoader;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.WpStatusSaver.WpActivity;

/**
 * Implements AppsListener so the presenter's request handlers can report loaded lists back here,
 * and AppClickListener, whose openLink is implemented below.
 */
public class MainActivity extends BaseActivity implements AppsListener, AppClickListener {
    /**
     * Static, so it outlives this instance: the first onCreate in the process that reaches the
     * splash step clears it, and later instances skip the 2000 ms overlay.
     */
    public static boolean showSplash = true;
    public TextView dialogText;
    public LinearLayout newAppsLayout, firstAppsListLayout, noUpdatesLayout, trendingAppsLayout, updateAppLayout,
            myCreationLayout, policyLayout, rateLayout, shareLayout, loadingBar;
    public ImageView photoFrameImage, photoEditorImage, instaPicImage, scrapbookImage, wpStatusImage, buyNowImage;
    public RecyclerView trendingAppsRecycler, newAppsRecycler, firstAppsRecycler;
    public TextView seeMoreAppFeatures, seeMoreLatestApps, seeMoreFirstApps;
    public Button updateNowButton;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public BannerView bannerView;
    public LinearLayout nativeAdContainer;
    /**
     * Set by loadNativeAd and by the banner failure path and never cleared here, so once true a
     * banner failure no longer starts a native request for this instance.
     */
    public boolean nativeAdRequested = false;
    public boolean interstitialRequested = false;
    public SharedPreferences ratePrefs;
    public SharedPreferences.Editor ratePrefsEditor;
    /**
     * Launch count read from the "rate" preferences before this launch's increment, so it is 0 on
     * the first launch; onBackPressed compares it with 6.
     */
    public int openCount;
    public RateStatusStore rateStatusStore;
    /**
     * Built in onCreate only on the list-loading path; the code casts presenter.context to
     * AppsListener, which relies on that context being this activity.
     */
    public AppManager presenter;

    /**
     * Routes to the screen chosen by EditorState.mode through startActivityWithAd, so an
     * interstitial may come first. On API 23 and up, storage write, storage read and camera must
     * all be granted already. If any one is missing, all three are requested with code 258 and
     * nothing is started in this call. Below API 23 permissions are granted at install time, so it
     * routes at once.
     */
    public final void applyEditorMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
                    && (checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)) {
                // mode 5 opens WpActivity, and every other value opens
                // ChooseImageActivity. The same split applies below M.
                if (EditorState.mode != 5) {
                    startActivityWithAd(ChooseImageActivity.class);

                } else {
                    startActivityWithAd(WpActivity.class);
                }
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 258);
            }
        } else {
            if (EditorState.mode != 5) {
                startActivityWithAd(ChooseImageActivity.class);
            } else {
                startActivityWithAd(WpActivity.class);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Google Mobile Ads initialization starts here, before any native or interstitial request
        // made later in onCreate or onResume; AdsInitListener.INSTANCE receives its completion.
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        buyNowImage = (ImageView) findViewById(R.id.buynow);
        // The buy tile is shown only while adsEnabled is false; when it is true, onResume and
        // onActivityResult also hide the ad area and every app-list panel.
        if (AppConstants.adsEnabled) {
            buyNowImage.setVisibility(View.GONE);
        } else {
            buyNowImage.setVisibility(View.VISIBLE);
        }
        dialogText = findViewById(R.id.dialogText);
        loadingBar = (LinearLayout) findViewById(R.id.loadingbar);
        // The overlay starts hidden; it is shown for the first-launch splash and while
        // startActivityWithAd waits 500 ms, and taps on it go to a MainOverlayClickListener.
        loadingBar.setVisibility(View.GONE);
        loadingBar.setOnClickListener(new MainOverlayClickListener(this));
        photoFrameImage = (ImageView) findViewById(R.id.photoframe);
        photoEditorImage = (ImageView) findViewById(R.id.photoeditor);
        instaPicImage = (ImageView) findViewById(R.id.instapic);
        scrapbookImage = (ImageView) findViewById(R.id.scarapbook);
        wpStatusImage = (ImageView) findViewById(R.id.wpstatus);
        newAppsLayout = (LinearLayout) findViewById(R.id.newappsLL);
        firstAppsListLayout = (LinearLayout) findViewById(R.id.firstappslistLL);
        trendingAppsLayout = (LinearLayout) findViewById(R.id.trendingappsLL);
        noUpdatesLayout = (LinearLayout) findViewById(R.id.noupdatesLL);
        updateAppLayout = (LinearLayout) findViewById(R.id.updateappLL);
        // The three app-list panels start hidden and become visible only in loadFirstAppsList,
        // loadNewAppsList or loadTrendingAppsList.
        newAppsLayout.setVisibility(View.GONE);
        trendingAppsLayout.setVisibility(View.GONE);
        firstAppsListLayout.setVisibility(View.GONE);
        noUpdatesLayout.setVisibility(View.GONE);
        updateAppLayout.setVisibility(View.GONE);
        try {
            // appVersion values of 20 or less show the no-updates panel, and values above 20 show
            // the update panel. A value that fails to parse, such as null or non-numeric text,
            // falls back to the no-updates panel.
            rateStatusStore = new RateStatusStore(MainActivity.this);
            int version = Integer.parseInt(AppConstants.appVersion);
            if (version <= 20) {
                noUpdatesLayout.setVisibility(View.VISIBLE);
                updateAppLayout.setVisibility(View.GONE);
            } else {
                noUpdatesLayout.setVisibility(View.GONE);
                updateAppLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            noUpdatesLayout.setVisibility(View.VISIBLE);
            updateAppLayout.setVisibility(View.GONE);
        }
        myCreationLayout = (LinearLayout) findViewById(R.id.myc);
        policyLayout = (LinearLayout) findViewById(R.id.policy);
        rateLayout = (LinearLayout) findViewById(R.id.rate);
        shareLayout = (LinearLayout) findViewById(R.id.share);
        updateNowButton = (Button) findViewById(R.id.updatenow);
        myCreationLayout.setOnClickListener(new MyCreationClickListener(this));
        policyLayout.setOnClickListener(new PolicyClickListener(this));
        rateLayout.setOnClickListener(new RateUsClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        updateNowButton.setOnClickListener(new MainActionClickListener(this));
        // Every onCreate, including a re-creation after a configuration change, bumps "opened" by
        // one through apply(), which writes asynchronously. openCount keeps the value from before
        // the bump: on the seventh creation the stored value was 6, so openCount is 6 and the rate
        // dialog becomes eligible.
        ratePrefs = getSharedPreferences("rate", MODE_PRIVATE);
        openCount = ratePrefs.getInt("opened", 0);
        ratePrefsEditor = ratePrefs.edit();
        ratePrefsEditor.putInt("opened", openCount + 1);
        ratePrefsEditor.apply();
        // for recycler view list item as like grid view data set
        trendingAppsRecycler = (RecyclerView) findViewById(R.id.trendingapps_recyclerview);
        newAppsRecycler = (RecyclerView) findViewById(R.id.newapps_recyclerview);
        firstAppsRecycler = (RecyclerView) findViewById(R.id.firstapp_recyclerview);
        RecyclerView mycreationrecycler = (RecyclerView) findViewById(R.id.rv_mycreation);
        seeMoreAppFeatures = (TextView) findViewById(R.id.seemore_appfeatures);
        seeMoreLatestApps = (TextView) findViewById(R.id.seemore_lettestapps);
        seeMoreFirstApps = (TextView) findViewById(R.id.seemore_firstapps);
        LinearLayout noimagelayout = (LinearLayout) findViewById(R.id.noimage);
        // The feature tiles use touch listeners rather than click listeners, which is why onCreate
        // carries the ClickableViewAccessibility suppression.
        photoFrameImage.setOnTouchListener(new MainTabOneTouchListener(this));
        buyNowImage.setOnTouchListener(new MainBuyTouchListener(this));
        photoEditorImage.setOnTouchListener(new MainTabTwoTouchListener(this));
        instaPicImage.setOnTouchListener(new MainTabThreeTouchListener(this));
        scrapbookImage.setOnTouchListener(new MainTabFourTouchListener(this));
        wpStatusImage.setOnTouchListener(new MainTabFiveTouchListener(this));
        seeMoreAppFeatures.setOnClickListener(new MainMoreFeaturesClickListener(this));
        seeMoreLatestApps.setOnClickListener(new MainNewAppsClickListener(this));
        seeMoreFirstApps.setOnClickListener(new MainFirstAppsClickListener(this));
        adLayout = (RelativeLayout) findViewById(R.id.AdRL);
        // Without a network connection nothing further happens: no ad, no splash overlay, no list
        // requests and no dialog.
        if (AppConstants.isNetworkAvailable(MainActivity.this)) {
            // for loading data
            if (!AppConstants.isVpnActive()) {
                // The ad area starts hidden and is revealed just before an ad request. With
                // useAdMob set the native ad is tried first, otherwise the Unity banner, and each
                // falls back to the other as loadNativeAd describes. Exceptions here are
                // swallowed, so the splash and list loading below still run.
                adLayout.setVisibility(View.GONE);
                try {
                    if (!AppConstants.adsEnabled) {
                        adLayout.setVisibility(View.VISIBLE);
                        if (AppConstants.useAdMob) {
                            loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
                        } else {
                            loadBannerAd();
                        }
                    }
                } catch (Exception ex) {
                }

                if (!AppConstants.adsEnabled) {
                    if (showSplash) {
                        showSplash = false;
                        // On the first pass in the process only, the overlay is shown and the
                        // window is made untouchable, so no tile responds to taps.
                        // MainOverlayHideTask is posted on a Handler bound to the main thread's
                        // looper and runs 2000 ms later.
                        loadingBar.setVisibility(View.VISIBLE);
                        Window window = this.getWindow();
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        new Handler().postDelayed(new MainOverlayHideTask(this),
                                2000);
                    }
                }
                if (!AppConstants.adsEnabled) {
                    presenter = new AppManager(MainActivity.this);
                    // Each list section has the same shape. It creates the static AppConstants
                    // list if null, and a list that already holds at least one entry, such as
                    // after the activity is recreated in the same process, is rendered at once
                    // without a request. Otherwise it posts a JSON POST carrying the app id,
                    // handled by a handler and error-handler pair built on the presenter.
                    if (AppConstants.showFirstApps) {
                        if (AppConstants.appListFirst == null) {
                            AppConstants.appListFirst = new ArrayList<>();
                        }
                        if (AppConstants.appListFirst.size() >= 1) {
                            loadFirstAppsList();
                        } else {
                            // request the first apps list (type 1)
                            HashMap params = new HashMap();
                            params.put(AppConstants.appIdParamName, AppConstants.appId);
                            params.put("type", "1");
                            // The handlers report back through presenter.callback, which is this
                            // activity, into onFirstAppsLoaded and the other callbacks. The
                            // first-apps and ad-apps requests always reassign it; the other two
                            // set it only if it is unset.
                            presenter.callback = (AppsListener) presenter.context;
                            JSONObject requestBody = new JSONObject(params);
                            String url;
                            try {
                                // The endpoint is decrypted from a value supplied by NativeLoader;
                                // if decryption throws, the URL becomes "00" and the request is
                                // still built and queued with it.
                                url = CipherUtil.decrypt(NativeLoader.getMoreAppList());
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = "00";
                            }
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                                    new AppListHandler(presenter), new AppListErrorHandler(presenter));
                            RequestSingleton.getInstance(presenter.context).addToRequestQueue(request);
                        }
                    }
                    // New apps send the same app-id body without a "type" key. Their URL is the
                    // decrypted base plus the API name from NativeLoader, and on a decryption
                    // failure only the base becomes "00".
                    if (AppConstants.showNewApps) {
                        if (AppConstants.promoApps == null) {
                            AppConstants.promoApps = new ArrayList<>();
                        }
                        if (AppConstants.promoApps.size() >= 1) {
                            loadNewAppsList();
                        } else {
                            HashMap params = new HashMap();
                            params.put(AppConstants.appIdParamName, AppConstants.appId);
                            if (presenter.callback == null) {
                                presenter.callback = (AppsListener) presenter.context;
                            }
                            JSONObject requestBody = new JSONObject(params);
                            String baseUrl;
                            try {
                                baseUrl = CipherUtil.decrypt(NativeLoader.getNewApps());
                            } catch (Exception e) {
                                e.printStackTrace();
                                baseUrl = "00";
                            }
                            String url = baseUrl + NativeLoader.getNewAppAPIName();
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                                    new PromoAppsHandler(presenter), new PromoErrorHandler(presenter));
                            RequestSingleton.getInstance(presenter.context).addToRequestQueue(request);
                        }
                    }
                    // Trending apps use the same base-plus-API-name scheme with their own
                    // NativeLoader values, and their results reach loadTrendingAppsList through
                    // onTrendingAppsLoaded.
                    if (AppConstants.showTrendingApps) {
                        if (AppConstants.bannerApps == null) {
                            AppConstants.bannerApps = new ArrayList<>();
                        }
                        if (AppConstants.bannerApps.size() >= 1) {
                            loadTrendingAppsList();
                        } else {
                            HashMap params = new HashMap();
                            params.put(AppConstants.appIdParamName, AppConstants.appId);
                            if (presenter.callback == null) {
                                presenter.callback = (AppsListener) presenter.context;
                            }
                            JSONObject requestBody = new JSONObject(params);
                            String baseUrl;
                            try {
                                baseUrl = CipherUtil.decrypt(NativeLoader.getTrendingApps());
                            } catch (Exception e) {
                                e.printStackTrace();
                                baseUrl = "00";
                            }
                            String url = baseUrl + NativeLoader.getTrendingappAPIName();
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                                    new BannerAppsHandler(presenter), new BannerErrorHandler(presenter));
                            RequestSingleton.getInstance(presenter.context).addToRequestQueue(request);
                        }
                    }
                    // The ad-apps list posts to the same decrypted endpoint as the first-apps list
                    // but with type "0". Unlike the other sections, a list that is already filled
                    // triggers nothing here, and onAdAppsLoaded leaves the screen unchanged.
                    if (AppConstants.showAdApps) {
                        if (AppConstants.adList == null) {
                            AppConstants.adList = new ArrayList<>();
                        }
                        if (AppConstants.adList.size() < 1) {
                            // request the ad apps list (type 0)
                            HashMap params = new HashMap();
                            params.put(AppConstants.appIdParamName, AppConstants.appId);
                            params.put("type", "0");
                            presenter.callback = (AppsListener) presenter.context;
                            JSONObject requestBody = new JSONObject(params);
                            String url = "00";
                            try {
                                url = CipherUtil.decrypt(NativeLoader.getMoreAppList());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                                    new AdListHandler(presenter), new AdListErrorHandler(presenter));
                            RequestSingleton.getInstance(presenter.context).addToRequestQueue(request);
                        }
                    }
                }
            } else {
                showNoInternetDialog();
            }
        }
    }

    /**
     * Shows the first-apps panel and binds AppConstants.appListFirst to a FirstAppsAdapter in a
     * horizontal grid with a span count of 2, so items fill two rows and scroll sideways. It runs
     * both directly, when the cached list is non-empty, and through onFirstAppsLoaded, and each
     * call builds a new layout manager and adapter. Any exception is swallowed.
     */
    public final void loadFirstAppsList() {
        try {
            firstAppsListLayout.setVisibility(View.VISIBLE);
            firstAppsRecycler.setHasFixedSize(true);
            int numberOfRows = 2;
            firstAppsRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, numberOfRows, RecyclerView.HORIZONTAL, false));
            FirstAppsAdapter appslistAdapter = new FirstAppsAdapter(MainActivity.this, AppConstants.appListFirst);
            firstAppsRecycler.setAdapter(appslistAdapter);
        } catch (Exception ex) {

        }
    }

    /**
     * Works like loadFirstAppsList but for AppConstants.promoApps with a span count of 1, giving a
     * single row that scrolls sideways.
     */
    public final void loadNewAppsList() {
        try {
            newAppsLayout.setVisibility(View.VISIBLE);
            newAppsRecycler.setHasFixedSize(true);
            int numberOfRows = 1;
            newAppsRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, numberOfRows, RecyclerView.HORIZONTAL, false));
            NewAppsAdapter appslistAdapter = new NewAppsAdapter(MainActivity.this, AppConstants.promoApps);
            newAppsRecycler.setAdapter(appslistAdapter);
        } catch (Exception ex) {

        }
    }

    /**
     * Invoked through presenter.callback; redraws the new-apps panel from AppConstants.promoApps.
     */
    @Override
    public void onNewAppsLoaded() {
        loadNewAppsList();
    }

    @Override
    public void onAdAppsLoaded() {

    }

    /**
     * Invoked through presenter.callback; redraws the first-apps panel from
     * AppConstants.appListFirst.
     */
    @Override
    public void onFirstAppsLoaded() {
        loadFirstAppsList();
    }

    /**
     * Invoked through presenter.callback; redraws the trending panel from AppConstants.bannerApps.
     */
    @Override
    public void onTrendingAppsLoaded() {
        loadTrendingAppsList();
    }

    /**
     * Called from onCreate when a VPN is reported active; it uses the nonetdialog layout with its
     * title set to the vpntitle string. The dialog is cancelable, and its button's
     * NoInternetDialogClickListener receives the dialog. If the window token is no longer valid,
     * show() throws BadTokenException and a toast appears instead.
     */
    public final void showNoInternetDialog() {
        final Dialog nodialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        nodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nodialog.setContentView(R.layout.nonetdialog);
        nodialog.setCancelable(true);
        TextView gotittext = (TextView) nodialog.findViewById(R.id.gotit);
        TextView titletext = (TextView) nodialog.findViewById(R.id.titleofdialog);
        titletext.setText(R.string.vpntitle);
        gotittext.setOnClickListener(new NoInternetDialogClickListener(this, nodialog));

        try {
            nodialog.show();
        } catch (WindowManager.BadTokenException e) {
            Toast.makeText(MainActivity.this, "No INTERNET Connection!!", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The direct path needs two things: either no Google interstitial is held or adsEnabled is
     * true, and also the Unity placement is not ready, adsEnabled is true, or canRequest is false.
     * Example: with interstitialAd null, adsEnabled false, Unity ready and canRequest true, the
     * delayed path runs; the same case with canRequest false starts at once. A held Google
     * interstitial with adsEnabled false always takes the delayed path, whatever Unity reports.
     */
    public final void startActivityWithAd(final Class targetActivity) {
        if (interstitialAd == null || AppConstants.adsEnabled) {
            if (!UnityAds.isReady("Interstitial_Android") || AppConstants.adsEnabled || !AppConstants.canRequest) {
                startActivity(new Intent(MainActivity.this, targetActivity));
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
                // Going to ExitAdAppsActivity finishes this activity on both paths, so backing out
                // of the exit screen does not return here.
                if (ExitAdAppsActivity.class == targetActivity) {
                    finish();
                }
                return;
            }
        }
        // Delayed path: the overlay shows the showinngads text for 500 ms. The runnable then
        // launches the target and afterwards shows whichever interstitial is available, preferring
        // the Google one.
        loadingBar.setVisibility(View.VISIBLE);
        dialogText.setText(getResources().getString(R.string.showinngads));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open activity
                startActivity(new Intent(MainActivity.this, targetActivity));
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else if (ExitAdAppsActivity.class != targetActivity) {
                    if (UnityAds.isReady("Interstitial_Android")) {
                        UnityAds.show(MainActivity.this, "Interstitial_Android", new InterstitialShowListener(MainActivity.this));
                    }
                }
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.GONE);
                }
                if (ExitAdAppsActivity.class == targetActivity) {
                    finish();
                }
            }
        }, 500);
    }

    /**
     * Works like loadFirstAppsList but for AppConstants.bannerApps with a TrendingAppsAdapter and
     * a single sideways row.
     */
    public final void loadTrendingAppsList() {
        try {
            trendingAppsLayout.setVisibility(View.VISIBLE);
            trendingAppsRecycler.setHasFixedSize(true);
            int numberOfRows = 1;
            trendingAppsRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, numberOfRows, RecyclerView.HORIZONTAL, false));
            TrendingAppsAdapter appslistAdapter = new TrendingAppsAdapter(MainActivity.this, AppConstants.bannerApps);
            trendingAppsRecycler.setAdapter(appslistAdapter);
        } catch (Exception ex) {

        }
    }

    /**
     * Opens the Play Store details page for this app's own package name through ACTION_VIEW; if no
     * app can handle it, the ActivityNotFoundException is caught and a toast is shown.
     */
    public void openPlayStorePage() {
        Uri uri = Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(MainActivity.this.getPackageName()).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Opens any link through ACTION_VIEW. Uri.parse does not validate its input, so a link that no
     * installed app handles ends in the caught ActivityNotFoundException and a toast.
     */
    @Override
    public void openLink(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "Something Went Wrong Sorry !!", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Called from onResume when useAdMob and canRequest are set. A new Google interstitial load
     * starts only while none is held, and MainInterstitialLoadCallback receives the result along
     * with this activity.
     */
    public final void loadInterstitialAd() {
        interstitialRequested = true;
        if (interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AppConstants.interstitialAdUnitId, adRequest, new MainInterstitialLoadCallback(MainActivity.this));
        }
    }

    /**
     * The native and banner fallbacks call each other, but nativeAdRequested limits the chain.
     * Starting from native with useAdMob set: native fails, then banner, then banner fails;
     * native is not retried because the flag is already true. Starting from banner with useAdMob
     * clear: banner fails, then native, then native fails, and no banner follows because useAdMob
     * is false.
     */
    public void loadNativeAd(final LinearLayout containerView) {
        nativeAdRequested = true;
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConstants.nativeAdUnitId);
        // NativeAdLoadedListener receives this activity and the target container, which is the
        // native_ad_container view from either onCreate or the banner failure path.
        builder.forNativeAd(new NativeAdLoadedListener(MainActivity.this, containerView));
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AppConstants.useAdMob) {
                    loadBannerAd();
                }

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests a 320 by 50 Unity banner on the "Banner_Android" placement. The
     * fb_native_ad_container is looked up here because BannerListener.onBannerLoaded puts the
     * banner into it, and each call replaces bannerView with a new view.
     */
    public void loadBannerAd() {
        nativeAdContainer = findViewById(R.id.fb_native_ad_container);
        UnityBannerSize bannerSize = new UnityBannerSize(320, 50);
        // Create a Banner View and set it's size
        bannerView = new BannerView(this, "Banner_Android", bannerSize);
        bannerView.load();
        bannerView.setListener(new BannerListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 333) {
            if (AppConstants.adsEnabled) {
                try {
                    adLayout.setVisibility(View.GONE);
                    buyNowImage.setVisibility(View.GONE);
                    firstAppsListLayout.setVisibility(View.GONE);
                    trendingAppsLayout.setVisibility(View.GONE);
                    newAppsLayout.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (rateStatusStore.preferences.getString("Ratestatus","no").equals("no")) {
            if (openCount >= 6) {
                final Dialog ratedialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                ratedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratedialog.setContentView(R.layout.m_rate_dialog);
                ratedialog.setCancelable(false);
                ImageView rateclose = ratedialog.findViewById(R.id.closeratedialog);
                TextView nottext = ratedialog.findViewById(R.id.notlike);
                TextView liketext = ratedialog.findViewById(R.id.likeit);
                liketext.setOnClickListener(new MainRateClickListener(MainActivity.this, ratedialog));
                nottext.setOnClickListener(new MainFeedbackClickListener(MainActivity.this, ratedialog));
                rateclose.setOnClickListener(new RateDialogCloseListener(MainActivity.this, ratedialog));

                try {
                    ratedialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Toast.makeText(MainActivity.this, "Something Went Wrong Please Restart The App.", Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivityWithAd(ExitAdAppsActivity.class);
            }
        } else {
            startActivityWithAd(ExitAdAppsActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With adsEnabled true, the buy tile, the ad area and the three list panels are hidden
        // again on every resume, and any exception is swallowed.
        if (AppConstants.adsEnabled) {
            try {
                adLayout.setVisibility(View.GONE);
                buyNowImage.setVisibility(View.GONE);
                firstAppsListLayout.setVisibility(View.GONE);
                trendingAppsLayout.setVisibility(View.GONE);
                newAppsLayout.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        } else {
            // Ads are requested again on every resume. With useAdMob set, a Google interstitial
            // is requested; otherwise a Unity interstitial is loaded, but only while no Google one
            // is held.
            if (AppConstants.canRequest) {
                if (AppConstants.useAdMob) {
                    loadInterstitialAd();
                } else {
                    if (interstitialAd == null) {
                        UnityAds.load("Interstitial_Android", new UnityInterstitialLoadListener(this));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null)
            nativeAd.destroy();
        super.onDestroy();
    }

    // Banner Listener
    public class BannerListener implements BannerView.IListener {
        // Implement Banner Callback listeners
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            // Called when banner finished loading
            nativeAdContainer.removeAllViews();
            // Clearing the container first means a later load replaces the earlier banner instead
            // of adding a second one.
            nativeAdContainer.addView(bannerView);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            // Called when banner load fails
            // Set before loading, so a second banner failure cannot start another native request.
            if (!nativeAdRequested) {
                nativeAdRequested = true;
                loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
            }
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {

        }
    }
}
