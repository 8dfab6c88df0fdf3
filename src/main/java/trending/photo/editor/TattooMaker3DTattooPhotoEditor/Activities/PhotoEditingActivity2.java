package trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities;

import base.BaseActivity;

public class PhotoEditingActivity2 extends BaseActivity {
}
