/*
 * Lists the apps in AppConstants.adList in a three-column grid and ends the whole task from its
 * exit button. As the AppClickListener, it gets links through openLink and hands each one to
 * whatever app handles ACTION_VIEW, with a toast when no app does.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FirstAppsAdapter;
import app.network.AppConstants;
import base.BaseActivity;
import listeners.AppClickListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * The exit screen MainActivity opens on back: the ad apps of AppConstants.adList (filled by the
 * main screen's type-0 request) and a button that closes the app.
 */
public class ExitAdAppsActivity extends BaseActivity implements AppClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_ad_apps);
        RecyclerView adAppsRecycler = findViewById(R.id.exit_apps_recyclerview);
        adAppsRecycler.setLayoutManager(new GridLayoutManager(ExitAdAppsActivity.this, 3, RecyclerView.VERTICAL, false));
        adAppsRecycler.setAdapter(new FirstAppsAdapter(ExitAdAppsActivity.this, AppConstants.adList));
        TextView exitButton = findViewById(R.id.exit_app_button);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task,
                // closing the app's screens rather than only this one.
                finishAffinity();
            }
        });
    }

    @Override
    public void openLink(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ExitAdAppsActivity.this, "Something Went Wrong Sorry !!", Toast.LENGTH_LONG).show();
        }
    }
}
