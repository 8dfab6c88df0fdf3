/*
 * Holds one public static AppHolder reference for process-wide access, with no other state.
 */
package app.holder;

public class AppHolder {

    public static AppHolder instance;
}
