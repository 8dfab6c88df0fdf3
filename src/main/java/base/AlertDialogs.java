package base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A builder whose settings are filled in through its params before show().
 */
public class AlertDialogs {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }

    public static class AlertDialogBuilder {
        public final AlertParams params = new AlertParams();
        private final Context context;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Builds an AlertDialog from the params as they are now and shows it.
         */
        public void show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(params.mTitle)
                    .setMessage(params.mMessage)
                    .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                    .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
                    .setCancelable(params.mCancelable)
                    .create();
            dialog.show();
        }
    }
}
