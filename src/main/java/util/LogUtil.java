package util;

public class LogUtil {

    /**
     * Starts a log message with the given text.
     */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
