/*
 * Click handler on SplashScreen that makes sure AppConstants.privacyPolicyUrl has a value and then
 * opens PPolicyActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.network.AppConstants;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.SplashScreen;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities.PPolicyActivity;

public final class SplashPrivacyClickListener implements View.OnClickListener {
   public final SplashScreen splashScreen;

   @Override
   public final void onClick(View v) {
      SplashScreen screen = this.splashScreen;
      // The default is set only when the config step left the field null, so a policy_link from
      // the response is kept.
      if (AppConstants.privacyPolicyUrl == null) {
         AppConstants.privacyPolicyUrl = "https://policy.example/privacy.html";
      }

      screen.startActivity(new Intent(screen, PPolicyActivity.class));
   }

   public SplashPrivacyClickListener(SplashScreen splashScreen) {
      this.splashScreen = splashScreen;
   }
}
