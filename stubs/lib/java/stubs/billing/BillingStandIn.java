// Stand-in for the store's billing library (not used here): every purchase answers unpaid, on the
// main thread. The instance is a field so that a test can put its own answer in place.
package stubs.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BillingStandIn {

    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid);
    }

    public static BillingStandIn instance = new BillingStandIn();

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFinished(false));
    }
}
