package app.network;

import network.HttpRequest;
import network.NetworkError;

/**
 * Error callback for the banner apps request; the error is only logged.
 */
public class BannerErrorHandler implements HttpRequest.ConfigErrorListener {

    public BannerErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        error.printStackTrace();
    }
}
