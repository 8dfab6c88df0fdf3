/*
 * Startup screen that prepares shared settings, checks connectivity, and gates entry to
 * MainActivity on permissions. onCreate builds the AdMob native key, enables messaging auto-init,
 * starts Unity Ads, and copies the purchase flag into AppConstants.adsEnabled. With no network it
 * shows a dialog, and with a VPN it shows the same dialog retitled. Otherwise it POSTs the app id
 * and a first-run flag to a decrypted URL. When all permissions are already granted, it also
 * reveals the start button after ten seconds. Once a permission request returns,
 * onRequestPermissionsResult either shows the rationale dialog again or launches MainActivity.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.AppConstants;
import app.network.CipherUtil;

import data.PurchaseStore;

import app.callbacks.SplashConfigErrorListener;
import app.callbacks.SplashConfigResponseListener;
import app.callbacks.SplashDialogDismissListener;
import app.callbacks.SplashPermissionClickListener;
import app.callbacks.SplashPrivacyClickListener;
import app.callbacks.SplashStartClickListener;
import app.callbacks.SplashRateClickListener;

import org.json.JSONObject;

import http.RequestSingleton;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.NativeLoader;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

public class SplashScreen extends BaseActivity {

    public static final int zeroValue = 0x00;
    public SharedPreferences downloadCounterPrefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean isFirstTime = true;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    public int permissionRequestCode = 258;
    public PurchaseStore purchaseStore;
    public TextView startButton, retryButton;
    public LinearLayout policyLayout;
    public TextView policyText;
    public Handler delayHandler;
    public ProgressBar progressBar;
    /**
     * The key and value of the first-run entry in the POST body. The value is overwritten in
     * onCreate with "1" or "0".
     */
    public String downloadKey = "is_download", downloadFlag = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // Stores the concatenation of the two NativeLoader parts in the shared
        // AppConstants.nativeKey.
        AppConstants.nativeKey = NativeLoader.p1() + NativeLoader.p2();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false);
        purchaseStore = new PurchaseStore(this);
        // Defaults to false when no purchase was stored. MyCollection requests a banner only while
        // this is false.
        AppConstants.adsEnabled = purchaseStore.prefs.getBoolean("isPurchased", false);

        downloadCounterPrefs = getApplicationContext().getSharedPreferences("Download_Counter_Api", Context.MODE_PRIVATE);
        isFirstTime = downloadCounterPrefs.getBoolean("isfirsttime", true);
        // With no stored "isfirsttime" entry, the default true makes the flag "1"; a stored false
        // makes it "0".
        downloadFlag = isFirstTime ? "1" : "0";

        policyLayout = findViewById(R.id.policyll);
        policyText = findViewById(R.id.policy);
        startButton = findViewById(R.id.startnow);
        retryButton = findViewById(R.id.retry);
        progressBar = findViewById(R.id.progressbar);

        // The three branches are: no network, then network with an active VPN (the final else),
        // then the normal path that sends the request.
        if (!AppConstants.isNetworkAvailable(this)) {
            showNoNetDialog(true);
            progressBar.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.GONE);
        } else if (!AppConstants.isVpnActive()) {
            Map<String, String> params = new HashMap<>();
            params.put(AppConstants.appIdParamName, AppConstants.appId);
            params.put(downloadKey, downloadFlag);
            // Example body: the entry named by AppConstants.appIdParamName with the app id, plus
            // "is_download" with "1" on a first run.
            JSONObject dataObj = new JSONObject(params);
            String appApiUrl;
            try {
                appApiUrl = CipherUtil.decrypt(NativeLoader.getAppData());
            } catch (Exception e) {
                e.printStackTrace();
                // If decryption throws, the request is still built, with this string as its URL.
                appApiUrl = "00";
            }
            SplashConfigResponseListener successListener = new SplashConfigResponseListener(this);
            SplashConfigErrorListener errorListener = new SplashConfigErrorListener(this);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, appApiUrl, dataObj, successListener, errorListener);
            // The request is queued and answered asynchronously by the two listener objects, so
            // onCreate carries on without waiting.
            RequestSingleton.getInstance(this).addToRequestQueue(request);

            // From API 23 on, the timer is set only when all three permissions are already
            // granted; otherwise showStartButton is not scheduled here. Below API 23 permissions
            // are granted at install, so the timer is set unconditionally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    delayHandler = new Handler();
                    // 10000 ms is ten seconds. The handler is kept in a field so onDestroy can
                    // cancel it.
                    delayHandler.postDelayed(this::showStartButton, 10000);
                }
            } else {
                delayHandler = new Handler();
                delayHandler.postDelayed(this::showStartButton, 10000);
            }
        } else {
            // VPN case: false makes the dialog swap its title for the VPN text.
            showNoNetDialog(false);
        }

        // The three click listeners are attached in every branch, including the offline ones.
        policyText.setOnClickListener(new SplashPrivacyClickListener(this));
        startButton.setOnClickListener(new SplashPermissionClickListener(this));
        retryButton.setOnClickListener(new SplashStartClickListener(this));
    }

    /**
     * Static, so it takes the screen as a parameter. The dialog cannot be cancelled, so only the
     * button wired to SplashRateClickListener acts on it, and a BadTokenException from an invalid
     * window is ignored.
     */
    public static void showUpdateDialog(SplashScreen screen) {
        Dialog updateDialog = new Dialog(screen, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.updateapp_dialog);
        updateDialog.setCancelable(false);
        ((TextView) updateDialog.findViewById(R.id.updatenoewbtn)).setOnClickListener(new SplashRateClickListener(screen, updateDialog));
        try {
            updateDialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Needy Permission !!");
        builder.setMessage("Please Allow Storage And Camera Permission In Order To Capture And Save Photos In Your SmartPhone :)");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The result arrives in onRequestPermissionsResult, which can bring this dialog
                // back while any permission is still missing.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permissionRequestCode);
            }
        };
        builder.setPositiveButton("Sure", onClickListener);
        builder.setNegativeButton("Nope", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Toast.makeText(SplashScreen.this, "Without Storage Permission We Can Not Serve Our Service In Your SmartPhone :( !!", Toast.LENGTH_LONG).show();
                builder.setCancelable(true);
            }
        });
        builder.show();
    }

    /**
     * True means there is no network; false means a VPN was found, and the title is replaced.
     */
    public final void showNoNetDialog(Boolean internetTurnOn) {
        Dialog nonetDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        nonetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nonetDialog.setContentView(R.layout.nonetdialog);
        nonetDialog.setCancelable(true);

        TextView dialogButton = (TextView) nonetDialog.findViewById(R.id.gotit);
        if (!internetTurnOn) {
            TextView noInternetTitle = nonetDialog.findViewById(R.id.titleofdialog);
            noInternetTitle.setText(R.string.vpntitle);
        }

        dialogButton.setOnClickListener(new SplashDialogDismissListener(this, nonetDialog));
        try {
            nonetDialog.show();
        } catch (WindowManager.BadTokenException badTokenException) {
            Toast.makeText(this, "Something Went Wrong Please Restart The App.", Toast.LENGTH_SHORT).show();
        }

    }

    public final void showStartButton() {
        startButton.setVisibility(View.VISIBLE);
        policyLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.textlib_scale_anim);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        // REVERSE with INFINITE repeats makes the button pulse back and forth until the view stops
        // it.
        startButton.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delayHandler != null) {
            // A null token removes every pending callback, so showStartButton cannot run after
            // destruction.
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns false only when the permission is ungranted and the system says no rationale should
     * be shown, which happens before the first request or after "don't ask again". Any ungranted
     * permission is also added to the list. Example: denied once means it is listed and true is
     * returned. Below API 23 it returns true and adds nothing.
     */
    public final boolean checkPermission(List<String> permissionRequestList, String permission) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionRequestList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    hasPermission = false;
                }
            }
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission state is re-queried here, so grantResults and requestCode are not used for
        // the decision.
        List<String> disallowedPermissions = new ArrayList<>();
        List<String> permissionRequestList = new ArrayList<>();

        if (!checkPermission(permissionRequestList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            disallowedPermissions.add("Read Storage");
        }
        if (!checkPermission(permissionRequestList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            disallowedPermissions.add("Write Storage");
        }
        if (!checkPermission(permissionRequestList, Manifest.permission.CAMERA)) {
            disallowedPermissions.add("CAMERA");
        }
        // One ungranted permission is enough to show the dialog again, even when checkPermission
        // returned true for it.
        if (permissionRequestList.size() > 0) {
            showPermissionDialog();
        } else {
            // Clicks are disabled so a second tap cannot start MainActivity twice. finish() keeps
            // the splash screen out of the back stack.
            startButton.setClickable(false);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
