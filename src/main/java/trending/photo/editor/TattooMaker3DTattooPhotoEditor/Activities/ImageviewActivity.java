/*
 * Shows a saved edited image full-screen, lets the user share it through five buttons, and shows a
 * bottom banner ad. onCreate reads the image path from the shared EditorState, previews it and
 * wires the buttons to onClick. Each share branch first turns imagePath into a Uri kept in
 * shareUri, then sends it to a named app if that app has a launch intent, or opens that app's
 * store page if not. The banner comes from either AdMob or Unity depending on
 * AppConstants.useAdMob, and a failed Unity banner falls back to AdMob. onDestroy releases
 * whichever banner views were built.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ImageviewAdListener;

import app.network.AppConstants;

import editor.EditorState;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Utilities.ScalingImageView;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

public class ImageviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preview view filled from imagePath in onCreate.
     */
    public ScalingImageView previewImage;
    public ImageView waButton, fbButton, twitterButton, instaButton, moreButton;
    /**
     * Rebuilt by each share branch just before its intent is built, so it always matches the
     * current imagePath and never carries over between taps.
     */
    public Uri shareUri;
    /**
     * Copied from EditorState.imagePath in onCreate and read by every share branch; the empty
     * default only holds until onCreate runs.
     */
    public String imagePath = "";
    public RelativeLayout adLayout;
    public FrameLayout adContainer;
    public AdView adView;
    public BannerView unityBanner;
    public LinearLayout bannerContainer;
    /**
     * Set to true the first time loadAdMobBanner runs, so a failed Unity banner can trigger at
     * most one AdMob load and never adds a second AdView to the container.
     */
    public boolean adMobFallback = false;

    /**
     * Builds an AdMob adaptive banner sized to the screen width and attaches it to adContainerView
     * before the request is sent. It marks adMobFallback first, so it counts as the fallback
     * whether it was reached directly or from a Unity failure.
     */
    public final void loadAdMobBanner() {
        adMobFallback = true;
        adContainer = findViewById(R.id.adContainerView);
        adView = new AdView(ImageviewActivity.this);
        adView.setAdUnitId(AppConstants.bannerAdUnitId);
        // The AdView goes into the container before its size is set or an ad is requested, so the
        // slot is in the layout by the time a response arrives.
        adContainer.addView(adView);

        // Registers one test device id with MobileAds globally before the request, so that device
        // gets test ads instead of live ones.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        AdRequest adRequest;

        // Reads the current display size in pixels to work out the banner width in
        // density-independent units.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banner sizes take a width in dp, so pixels are divided by density and
        // truncated; for example 1080 px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        // The height is picked by the SDK for the current orientation from the dp width, so
        // rotating the screen would call for a new size.
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adaptiveSize);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ImageviewAdListener is given this activity, so its callbacks can act on this screen's
        // views.
        adView.setAdListener(new ImageviewAdListener(ImageviewActivity.this));
    }

    /**
     * Requests a fixed 320 by 50 Unity banner for the "Banner_Android" placement. It is not added
     * to the screen here; BannerListener inserts it once it has loaded.
     */
    public void loadUnityBanner() {
        bannerContainer = findViewById(R.id.banner_container);
        UnityBannerSize bannerSize = new UnityBannerSize(320, 50);
        unityBanner = new BannerView(this, "Banner_Android", bannerSize);

        unityBanner.load();
        // The listener is attached after load() is called; it is what moves the banner into
        // bannerContainer or falls back to AdMob.
        unityBanner.setListener(new ImageviewActivity.BannerListener());
    }

    /**
     * Inner class, so it can reach the activity's bannerContainer, unityBanner and adMobFallback
     * directly.
     */
    public class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            // Clears the container before adding, so a repeated load callback leaves exactly one
            // banner view in it.
            bannerContainer.removeAllViews();
            bannerContainer.addView(unityBanner);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            // Fall back to AdMob once when the Unity banner fails
            if (!adMobFallback) loadAdMobBanner();
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }

    /**
     * Lays out the screen, decides on ads, loads the preview from EditorState and binds the share
     * buttons. The order matters: setContentView must come before any findViewById, and imagePath
     * must be set before a button can be tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageview);

        adLayout = (RelativeLayout) findViewById(R.id.AdRL);

        // The ad area starts hidden and is made visible only inside the branch below that loads a
        // banner.
        adLayout.setVisibility(View.GONE);

        if (!AppConstants.adsEnabled) {
            adLayout.setVisibility(View.VISIBLE);
            // Any exception from banner setup is swallowed, so an ad problem cannot stop the
            // preview or the share buttons from being set up.
            try {
                if (AppConstants.useAdMob) {
                    loadAdMobBanner();
                } else {
                    loadUnityBanner();
                }
            } catch (Exception ignored) {
            }
        }

        // EditorState.imagePath is shared state set elsewhere; when it is null the user is told
        // and the activity is asked to finish.
        if (EditorState.imagePath == null) {
            Toast.makeText(this, " Can't Find Image, Please Re-Save The Image Or Restart The App ", Toast.LENGTH_LONG).show();
            finish();
        }
        imagePath = EditorState.imagePath;

        previewImage = findViewById(R.id.imgpreview);

        try {
            // The stored path is parsed as a Uri for the preview; if loading throws, the user sees
            // a message and the activity is asked to finish.
            previewImage.setImageURI(Uri.parse(imagePath));
        } catch (Exception e) {
            Toast.makeText(ImageviewActivity.this, "Something Went Wrong Please Re-Save Image Or Restart The App !!", Toast.LENGTH_SHORT).show();
            finish();
        }

        waButton = findViewById(R.id.wa);
        fbButton = findViewById(R.id.fb);
        twitterButton = findViewById(R.id.twitter);
        instaButton = findViewById(R.id.insta);
        moreButton = findViewById(R.id.more);
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        waButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        instaButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

    }

    /**
     * Destroys the AdMob and Unity banner views if they were created, before the base class tears
     * down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (unityBanner != null) unityBanner.destroy();
        super.onDestroy();
    }


    /**
     * Dispatches by view id. Each share case builds shareUri the same way: on API 23 and later
     * through FileProvider with the authority packageName + ".provider", which gives a content Uri
     * other apps can read; on older versions it uses a plain file Uri.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.wa: {
                String imgPath = imagePath;
                try {
                    // Both WhatsApp variants are looked up first; the standard app wins when both
                    // are installed, and business is used only when the standard one is missing.
                    Intent whatsapp = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    Intent whatsappbusiness = getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imgPath));
                    } else {
                        shareUri = Uri.fromFile(new File(imgPath));
                    }
                    if (whatsapp != null) {
                        Intent waIntent = new Intent();
                        waIntent.setAction(Intent.ACTION_SEND);
                        waIntent.setType("image/*");
                        // The share text joins the app's display name and a Play Store link built
                        // from this package name, so it follows the package the app is built
                        // under.
                        String text = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        waIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        waIntent.setPackage("com.whatsapp");
                        waIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(waIntent);
                    } else if (whatsappbusiness != null) {
                        Intent waBIntent = new Intent();
                        waBIntent.setAction(Intent.ACTION_SEND);
                        waBIntent.setType("image/*");
                        String text = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                        waBIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        waBIntent.putExtra(Intent.EXTRA_TEXT, text);
                        waBIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        waBIntent.setPackage("com.whatsapp.w4b");
                        startActivity(waBIntent);
                    } else {
                        // With neither WhatsApp variant present, the branch opens the WhatsApp
                        // store page through a market Uri; if no app handles that Uri, the
                        // ActivityNotFoundException below shows a toast.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.whatsapp"));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ImageviewActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.fb: {
                String imgPath = imagePath;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imgPath));
                    } else {
                        shareUri = Uri.fromFile(new File(imgPath));
                    }
                    // The send intent is locked to the Facebook package, but it is still launched
                    // through a chooser; the installed check uses the launch intent rather than
                    // whether this intent resolves.
                    Intent fbIntent = new Intent(Intent.ACTION_SEND);
                    fbIntent.setPackage("com.facebook.katana");
                    PackageManager pm = getPackageManager();
                    Intent sendIntent = pm.getLaunchIntentForPackage("com.facebook.katana");

                    if (sendIntent != null) {
                        String text = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                        fbIntent.putExtra(Intent.EXTRA_TEXT, text);
                        fbIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        fbIntent.setType("image/*");
                        // Unlike the other branches, this one uses FLAG_ACTIVITY_CLEAR_TOP instead
                        // of FLAG_ACTIVITY_NEW_TASK.
                        fbIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Intent.createChooser(fbIntent, "Share Gif."));
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.facebook.katana"));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ImageviewActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.twitter: {
                String imgPath = imagePath;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imgPath));
                    } else {
                        shareUri = Uri.fromFile(new File(imgPath));
                    }
                    // The launch intent only checks that the Twitter package is installed; the
                    // actual target is found below among the activities that accept an image send.
                    Intent twitterIntent = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    if (twitterIntent != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        intent.setType("image/*");
                        PackageManager packManager = getPackageManager();
                        // Lists every activity that can take this image send and picks the first
                        // one whose class name contains "twitter". If none matches, resolved stays
                        // false and nothing starts, with no message.
                        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        boolean resolved = false;
                        for (ResolveInfo resolveInfo : resolvedInfoList) {
                            if (resolveInfo.activityInfo.name.contains("twitter")) {
                                // An explicit class name makes the send skip the system chooser
                                // and go straight to the matched activity.
                                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                                resolved = true;
                                break;
                            }
                        }
                        if (resolved) {
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.twitter.android"));
                        i.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached only when starting an activity throws ActivityNotFoundException, for
                    // example when no app handles the market Uri.
                    Toast.makeText(ImageviewActivity.this, "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.insta: {
                String imgPath = imagePath;
                try {
                    // Here the installed check comes first, so shareUri is only rebuilt when
                    // Instagram is present.
                    if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imgPath));
                        } else {
                            shareUri = Uri.fromFile(new File(imgPath));
                        }
                        Intent instaIntent = new Intent();
                        instaIntent.setAction(Intent.ACTION_SEND);
                        instaIntent.setType("image/*");
                        String text = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + getResources().getString(R.string.app_name) + "* App And Have Fun !!.....\n This Image Was Made By Me on This Special App Download Now ... \n \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                        instaIntent.putExtra(Intent.EXTRA_TEXT, text);
                        instaIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        instaIntent.setPackage("com.instagram.android");
                        instaIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                        startActivity(instaIntent);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse("market://details?id=com.instagram.android"));
                        startActivity(i);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ImageviewActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The generic share is not limited to one package and always opens the system chooser.
            // This case has no try/catch, and it falls through to the end of the switch without a
            // break because it is the last case.
            case R.id.more: {
                String imgPath = imagePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imgPath));
                } else {
                    shareUri = Uri.fromFile(new File(imgPath));
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                String message = "Hey.. I'm Having a Grate Photo Editing App For Your Awesome Personality \n Check Out *" + getResources().getString(R.string.app_name) + "* App And Have Fun !!..... \n This Image Was Made By Me on This Special App Download Now ... \n\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                // FLAG_ACTIVITY_NEW_TASK is set on the inner send intent, not on the chooser that
                // wraps it.
                sendIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }

        }
    }
}
