/*
 * Loads the page at AppConstants.privacyPolicyUrl into this screen's WebView when the screen is
 * created, and does nothing else.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.network.AppConstants;
import base.BaseActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Shows the privacy policy page (AppConstants.privacyPolicyUrl) in a WebView.
 */
public class PPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppolicy);
        WebView policyView = findViewById(R.id.policy_webview);
        // Keeps the page and its links inside this screen.
        policyView.setWebViewClient(new WebViewClient());
        // The address is read when the screen opens, so the WebView loads whatever value
        // AppConstants holds at that moment.
        policyView.loadUrl(AppConstants.privacyPolicyUrl);
    }
}
