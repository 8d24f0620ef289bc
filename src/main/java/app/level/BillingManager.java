/*
 * Drives in-app billing through static state. startIabSetup must run first: it stores the
 * activity, creates iabHelper with a key assembled from GameConfig fragments and binds the billing
 * service, calling FrameworkMenu.onBillingSetup on success. launchPurchase and queryInventory
 * store the product ID in purchaseSku or querySku so the shared listeners can match results
 * against it, and a match ends in FrameworkMenu.onItemPurchased. Because each SKU field holds a
 * single value, a newer call overwrites the SKU a still-pending listener will compare against.
 */
package app.level;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import app.level.billing.BillingServiceConnection;
import app.level.billing.IabHelper;
import app.level.billing.IabResult;
import app.level.billing.Inventory;
import app.level.billing.InventoryQueryTask;
import app.level.billing.Purchase;

import com.appcoins.migrator.BillingUtils;
import com.appcoins.sdk.billing.WalletBinderUtil;

public class BillingManager {
    public static IabHelper iabHelper;
    public static Activity activity;

    public static String purchaseSku;
    public static String querySku;

    /**
     * Fires only when the query succeeds and purchaseMap holds querySku; a failure or a missing
     * item does nothing.
     */
    public static IabHelper.QueryInventoryListener inventoryListener = new IabHelper.QueryInventoryListener() {
        @Override
        public void onQueryInventoryFinished (IabResult pResult, Inventory pInventory) {
            if (!pResult.isFailure () && pInventory.purchaseMap.containsKey (querySku)) {
                FrameworkMenu.onItemPurchased ();
            }
        }
    };
    public static IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished (IabResult result, Purchase info) {
            // A failed purchase is logged and dropped, with no callback to the menu.
            if (result.isFailure ()) {
                Log.d ("IAB", "Error purchasing: " + result.message);
                return;
            }

            // A purchase whose SKU differs from the last requested one is only logged.
            if (info.sku.equals (purchaseSku)) {
                if (purchaseSku == GameConfig.unlockProductId) {
                    FrameworkMenu.onItemPurchased ();
                }

            } else {
                Log.d ("IAB", "Other purchased: " + result.message);
            }
        }
    };


    public static void startIabSetup (Activity activity) {
        BillingManager.activity = activity;
        String encrypted1 = GameConfig.scrambledA+ GameConfig.scrambledC;
        String encrypted2 = encrypted1+ GameConfig.scrambledD;
        String encrypted3 = GameConfig.scrambledB + GameConfig.scrambledD;
        String encrypted4 = GameConfig.scrambledB + GameConfig.scrambledE;
        String encrypted5 = GameConfig.scrambledC + GameConfig.scrambledB;
        String retnpl = "fGNewbdW2ppYDQ9p23g23g0rwMYcoomRgiCqND23232z/0sfsr3g23g23g23ggrgsr0/"+encrypted3+"MIIBIjANBgkqhka6df54894/2094j/0dfsrgsrsfd5afs489s4r/srgsrgsrgsrsrfqe23rgsr0/"+encrypted5;
        String encrypted =encrypted3+ "fGNewbdW2ppYDQ9p23g23g0rwMYcoomRgiCqND23232z/0sfsr3g23g23g23ggrgsr0/"+encrypted4+"MIIBIjANBgkqhka6df54894/2094j/0dfsrgsrsfd5afs489s4r/srgsrgsrgsrsrfqe23rgsr0/"+encrypted5+encrypted1;
        // The key handed to IabHelper is rpnlpt, the concatenation scrambledB + scrambledE +
        // scrambledA + scrambledC + scrambledD.
        String rpnlpt = encrypted4+encrypted2;
        iabHelper = new IabHelper (BillingManager.activity, rpnlpt);
        IabHelper.SetupFinishedListener listener = new IabHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished (IabResult result) {
                // Response 0 is the success code; any other value is only logged, so
                // onBillingSetup is never called.
                if (!(result.response == 0)) {
                    Log.d ("IAB", "Problem setting up In-app Billing: " + result);
                } else {
                    Log.d ("IAB", "IAB Successfuly setup: " + result);
                    FrameworkMenu.onBillingSetup ();

                }
            }
        };
        // Both checks can throw before any service binding is attempted.
        iabHelper.checkNotDisposed ();
        if (iabHelper.setupDone) {
            throw new IllegalStateException ("IAB helper is already set up.");
        }
        if (iabHelper.debugLog) {
            Log.d (iabHelper.debugTag, "Starting in-app billing setup.");
        }
        // The connection keeps the listener, so the result of the bind reaches onSetupFinished.
        iabHelper.serviceConnection = new BillingServiceConnection (iabHelper, listener);
        Intent intent = new Intent (BillingUtils.getBillingServiceActionProxy ());
        intent.setPackage (BillingUtils.getBillingServicePackageProxy ());
        // Binds only when the package manager resolves at least one matching service; the flag
        // value 1 is Context.BIND_AUTO_CREATE.
        if (!BillingUtils.addNewResolveInfo (iabHelper.context.getPackageManager ().queryIntentServices (intent, 0)).isEmpty ()) {
            WalletBinderUtil.bindService (iabHelper.context, intent, iabHelper.serviceConnection, 1);
        } else {
            // With no service, the listener is called synchronously with code 3, which lands in
            // its failure branch.
            listener.onSetupFinished (new IabResult (3, "Billing service unavailable on device."));
        }
    }

    public static void launchPurchase (String productId) {
        try {

            purchaseSku = productId;
            // The request code is a random int from 0 to 10000, and the payload is a random number
            // followed by a fixed suffix. Any exception, including one from calling this before
            // setup, is printed and swallowed, so the caller gets no signal.
            iabHelper.launchPurchaseFlow (activity, productId, (int)(Math.random() * 10001), purchaseListener, (String.valueOf (Math.random ())+"bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ"));
        } catch (Exception ex) {
            ex.printStackTrace ();

        }
    }
    public static void queryInventory(String productId){
        try {
            querySku = productId;

            IabHelper helper = BillingManager.iabHelper;
            IabHelper.QueryInventoryListener listener = BillingManager.inventoryListener;
            // The Handler binds to the calling thread's Looper; on a thread without one its
            // constructor throws, and the catch below swallows the error.
            Handler handler = new Handler ();
            helper.checkNotDisposed ();
            helper.checkSetupDone ("queryInventory");
            // These steps follow the helper's own asynchronous query: check that it is alive and
            // set up, mark the async operation, then run the query on a new thread whose result is
            // posted through the handler.
            helper.flagStartAsync ("refresh inventory");
            new Thread (new InventoryQueryTask (helper, true, null, listener, handler)).start ();
        }catch(Exception ex){
            ex.printStackTrace ();
        }
    }

}
