package app.network;

import s1.s_2;
import s1.w_2;

/**
 * Error callback for the app list request; the error is only logged.
 */
public class AppListErrorHandler implements s_2.a_2 {

    public AppListErrorHandler(AppManager fpApps) {
    }

    @Override
    public void a(w_2 error) {
        error.printStackTrace();
    }
}
