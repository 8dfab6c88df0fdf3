package app.network;

import network.HttpRequest;
import network.NetworkError;

/**
 * Error callback for the app list request; the error is only logged.
 */
public class AppListErrorHandler implements HttpRequest.ConfigErrorListener {

    public AppListErrorHandler(AppManager fpApps) {
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        error.printStackTrace();
    }
}
