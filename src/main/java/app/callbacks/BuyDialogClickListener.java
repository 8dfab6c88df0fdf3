/*
 * A dialog button handler that marks the held AlertDialog builder as cancelable when clicked. The
 * activity passed to the constructor is not kept.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.BuyActivity;

public class BuyDialogClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder builder;

    public BuyDialogClickListener(BuyActivity activity, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The change applies only to dialogs created from this builder afterwards, not to a dialog
        // that is already showing.
        this.builder.setCancelable(true);
    }
}
