package app.callbacks;

import java.util.Objects;

import adapters.OnItemSelectedListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.FaceActivity;

public final class FaceActivityCallback implements OnItemSelectedListener {
    public final FaceActivity activity;

    public FaceActivityCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        // Only checks that an activity is held; the selected position is not used.
        FaceActivity activity = this.activity;
        boolean active = FaceActivity.isActive;
        Objects.requireNonNull(activity);
    }
}
