package trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities;

import base.BaseActivity;

public class ExitAdAppsActivity extends BaseActivity {
}
