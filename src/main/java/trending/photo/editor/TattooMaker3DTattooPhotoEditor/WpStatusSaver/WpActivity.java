package trending.photo.editor.TattooMaker3DTattooPhotoEditor.WpStatusSaver;

import base.BaseActivity;

public class WpActivity extends BaseActivity {
}
