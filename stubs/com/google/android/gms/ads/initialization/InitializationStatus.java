// Stand-in for Google Mobile Ads' InitializationStatus: the (empty) outcome handed to the init listener.
package com.google.android.gms.ads.initialization;

/**
 * This class is empty here; Google's has getAdapterStatusMap.
 */
public final class InitializationStatus {
}
