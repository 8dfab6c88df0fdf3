package network;

/**
 * The two answers of a request.
 */
public class HttpRequest {
    public interface ConfigResponseListener {
        void onResponse(Object response);
    }

    public interface ConfigErrorListener {
        void onErrorResponse(NetworkError error);
    }
}
