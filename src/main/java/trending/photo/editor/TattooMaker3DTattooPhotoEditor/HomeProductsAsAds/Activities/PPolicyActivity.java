package trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.Activities;

import base.BaseActivity;

public class PPolicyActivity extends BaseActivity {
}
