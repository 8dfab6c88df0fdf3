/*
 * Holds the listener and Context that this package's response handlers read through their owner
 * field. The handlers call the callback only when it is non-null, so it must be assigned before
 * responses arrive for the listener to be notified. Creating an instance initializes CipherUtil,
 * which in turn initializes AppConstants.
 */
package app.network;

import android.content.Context;

import listeners.AppsListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.NativeLoader;

public class AppManager {

    public AppsListener callback;
    public Context context;

    public AppManager(Context context) {
        // the decrypted value is not used; failures are only logged
        try {
            // This first use of CipherUtil runs its static initializer, which reads
            // AppConstants.secretKey and the NativeLoader values.
            CipherUtil.decrypt(NativeLoader.getMainApisFilesForServer() + NativeLoader.getMainApisFilesForServerParameters());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.context = context;
    }
}
