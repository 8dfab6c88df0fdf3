package network;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request whose answers go to the app's two listener types.
 */
public class JsonRequest extends JsonObjectRequest {
    public JsonRequest(int method, String url, JSONObject body,
                       HttpRequest.ConfigResponseListener listener,
                       HttpRequest.ConfigErrorListener errorListener) {
        super(method, url, body, listener::onResponse, error -> errorListener.onErrorResponse(new NetworkError(error)));
    }
}
