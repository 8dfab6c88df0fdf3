package app.network;

import s1.s_2;
import s1.w_2;

/**
 * Error callback for the promo apps request; the error is only logged.
 */
public class PromoErrorHandler implements s_2.a_2 {

    public PromoErrorHandler(AppManager appsManager) {
    }

    @Override
    public void a(w_2 error) {
        error.printStackTrace();
    }
}
