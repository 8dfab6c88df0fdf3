package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

public class SaveActivity extends BaseActivity {
}
