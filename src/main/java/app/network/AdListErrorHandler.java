package app.network;

import s1.s_2;
import s1.w_2;

/**
 * Error callback for the ad list request; the error is only logged.
 */
public class AdListErrorHandler implements s_2.a_2 {

    public AdListErrorHandler(AppManager adType) {
    }

    @Override
    public void a(w_2 error) {
        error.printStackTrace();
    }
}
