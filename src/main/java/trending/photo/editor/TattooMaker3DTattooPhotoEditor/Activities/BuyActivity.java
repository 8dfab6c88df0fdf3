/*
 * Shows one button that runs the remove-ads purchase through StoreBilling. On success it records
 * the purchase, returns to MainActivity and closes. Otherwise it shows a dialog saying the
 * purchase was not paid and leaves the screen open for another try.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callbacks.BuyDialogClickListener;
import app.network.AppConstants;
import base.BaseActivity;
import billing.StoreBilling;
import data.PurchaseStore;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * The remove-ads purchase, opened by MainActivity for result 333. A paid purchase is stored under
 * "isPurchased" (SplashScreen reads it), sets AppConstants.adsEnabled and returns RESULT_OK.
 */
public class BuyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        TextView buyButton = findViewById(R.id.buy_remove_ads);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyRemoveAds();
            }
        });
    }

    public final void buyRemoveAds() {
        // purchase returns its outcome directly, so the branch runs within the same click.
        if (StoreBilling.purchase(BuyActivity.this)) {
            // Stored before finish, so the flag is in place the next time the app starts.
            new PurchaseStore(BuyActivity.this).prefs.edit().putBoolean("isPurchased", true).apply();
            AppConstants.adsEnabled = true;
            setResult(RESULT_OK);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(BuyActivity.this);
            builder.setTitle(R.string.buy_remove_ads);
            builder.setMessage(R.string.buy_unpaid);
            // The dialog's only button goes to BuyDialogClickListener, which is given both this
            // screen and the builder.
            builder.setPositiveButton(R.string.gotit, new BuyDialogClickListener(BuyActivity.this, builder));
            builder.show();
        }
    }
}
