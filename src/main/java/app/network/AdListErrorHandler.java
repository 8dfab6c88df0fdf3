package app.network;

import network.HttpRequest;
import network.NetworkError;

/**
 * Error callback for the ad list request; the error is only logged.
 */
public class AdListErrorHandler implements HttpRequest.ConfigErrorListener {

    public AdListErrorHandler(AppManager adType) {
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        error.printStackTrace();
    }
}
