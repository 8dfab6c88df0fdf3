package app.signals;

public final class SignalUtils {
    /**
     * Read to make sure this class is initialized.
     */
    public static int initMarker;
}
