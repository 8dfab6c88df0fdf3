package app.network;

import s1.s_2;
import s1.w_2;

/**
 * Error callback for the banner apps request; the error is only logged.
 */
public class BannerErrorHandler implements s_2.a_2 {

    public BannerErrorHandler(AppManager appsManager) {
    }

    @Override
    public void a(w_2 error) {
        error.printStackTrace();
    }
}
