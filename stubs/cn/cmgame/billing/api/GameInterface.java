// Stand-in for the operator's billing SDK: it bills nothing, and every purchase answers unpaid.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String data, Object arg2);
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean repeated, boolean confirm, String billingCode, String cpParam, IPayCallback callback) {
        callback.onResult(3, billingCode, null);
    }
}
