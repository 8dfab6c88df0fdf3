package app.network;

import network.HttpRequest;
import network.NetworkError;

/**
 * Error callback for the promo apps request; the error is only logged.
 */
public class PromoErrorHandler implements HttpRequest.ConfigErrorListener {

    public PromoErrorHandler(AppManager appsManager) {
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        error.printStackTrace();
    }
}
