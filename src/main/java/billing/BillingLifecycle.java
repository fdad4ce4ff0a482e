/*
 * Owns the Play billing client for subscriptions and drives its lifecycle. On the first call with
 * no client, queryPurchases builds and connects one. Once a client exists, it queries owned
 * subscriptions. queryProductDetailsAsync asks for details of the configured product ids. As the
 * purchases-updated listener, it also receives completed purchases, acknowledges them and hands
 * them to PlaySubscriber. The productIds list is shared state that queryPurchases deduplicates.
 * The client field stays null until queryPurchases builds it, and the other calls report or skip
 * while it is null.
 */
package billing;

import format.MessageFormatter;

import app.listeners.MultiCallback;
import callbacks.SetupCallback;
import app.util.collect.CollectionUtils;
import app.util.collect.IterableUtils;
import app.util.collect.EmptyList;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import functions.BiFunction;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import playbilling.PlaySubscriber;

public final class BillingLifecycle implements PurchasesUpdatedListener {
    /**
     * Shared instance slot, volatile so that a write on one thread is seen by reads on others.
     */
    public static volatile BillingLifecycle instance;
    /**
     * Null until queryPurchases builds it; queryProductDetailsAsync and acknowledgePurchases check
     * for null before using it.
     */
    public BillingClient billingClient;
    public final Context context;
    /**
     * Subscription ids to query. It starts as an empty list, and queryPurchases will not create a
     * client while it is empty.
     */
    public List productIds;

    public final void queryProductDetails() {
        List list = this.productIds;
        // An empty list is only logged, because queryProductDetailsAsync throws on an empty
        // product list.
        if (list.isEmpty()) {
            Log.e("BillingLifecycle", "queryProductDetails: productIds are empty");
            return;
        }
        queryProductDetailsAsync(list, new MultiCallback(2, this));
    }

    public final void queryPurchases() {
        BillingClient client = this.billingClient;
        if (client == null) {
            // With no client and no ids there is nothing to set up, so the call only logs.
            if (((Collection) this.productIds).isEmpty()) {
                Log.e("BillingLifecycle", "queryPurchases: BillingClient has not been created");
                return;
            }
            List list = this.productIds;
            if (((Collection) list).isEmpty()) {
                throw new IllegalArgumentException("productIds must not be empty");
            }
            // Duplicates are dropped before setup; for example, [a, b, a] becomes a two-element
            // list.
            this.productIds = CollectionUtils.toList(CollectionUtils.toSet((Collection) list));
            BillingClient currentClient = this.billingClient;
            boolean ready = true;
            if (currentClient == null) {
                PendingPurchasesParams pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
                Context context = this.context;
                BillingClient.Builder builder = BillingClient.newBuilder(context);
                // Registering this object as listener is what routes purchase outcomes to
                // onPurchasesUpdated.
                builder.setListener(this);
                builder.enablePendingPurchases(pendingPurchases);
                builder.enableAutoServiceReconnection();
                // build() refuses a builder without a purchases listener or pending purchases.
                BillingClient newClient = builder.build();
                this.billingClient = newClient;
                // Returns right after starting the connection, so no purchases are queried on this
                // first call.
                newClient.startConnection(new SetupCallback(4, this));
                return;
            }
            if (currentClient.isReady()) {
                queryProductDetails();
                queryPurchases();
                return;
            }
        } else {
            PurchaseHandler purchaseHandler = new PurchaseHandler(this);
            // The handler receives the subscriptions the user owns, or an error result with an
            // empty list.
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), purchaseHandler);
        }
    }

    public final void queryProductDetailsAsync(List list, BiFunction biFunction) {
        BillingClient client = this.billingClient;
        // Without a client the callback still gets one call, with code 6 and an empty list, so
        // callers need no separate error path.
        if (client == null) {
            BillingResult.Builder resultBuilder = BillingResult.newBuilder();
            resultBuilder.setResponseCode(6);
            resultBuilder.setDebugMessage("BillingClient has not been created");
            biFunction.invoke(resultBuilder.build(), EmptyList.INSTANCE);
            return;
        }
        // Ids are deduplicated again here, and each remaining id becomes one Product entry of type
        // "subs".
        Iterable distinctIds = (Iterable) CollectionUtils.toList(CollectionUtils.toSet((Collection) list));
        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(distinctIds));
        for (String str : (Iterable<String>) distinctIds) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(str).setProductType("subs");
            // This check runs after the builder has already received the id, so a null id throws
            // only at this point.
            if (str == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(productBuilder.build());
        }
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet<>();
        for (QueryProductDetailsParams.Product product : (ArrayList<QueryProductDetailsParams.Product>) arrayList) {
            product.getClass();
            // Every entry is typed "subs", so the set holds one value and the same-type check
            // below passes.
            hashSet.add("subs");
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.setProductList(arrayList);
        QueryProductDetailsParams params = paramsBuilder.build();
        // Results arrive in CallbackDispatcher.onProductDetailsResponse, which forwards them to
        // biFunction.
        client.queryProductDetailsAsync(params, new CallbackDispatcher(this, 0, biFunction));
    }

    // Purchases-updated callback invoked by the billing client
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        logResult("onPurchasesUpdated", billingResult);
        // A null purchase list from the client is treated as empty.
        Iterable purchases = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList activePurchases = new ArrayList<>();
        for (Object element : purchases) {
            if (((Purchase) element).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                activePurchases.add(element);
            }
        }
        // On any non-OK result, such as a cancelled flow, the purchases are only logged and are
        // neither acknowledged nor passed on.
        if (billingResult.getResponseCode() == 0) {
            // Passes the raw list, because acknowledgePurchases applies its own pending filter.
            acknowledgePurchases(list);
        }
        if (billingResult.getResponseCode() == 0) {
            // Only non-pending purchases are handed over here, with the flag true; the purchases
            // query path in PurchaseHandler passes false.
            PlaySubscriber.get().setPurchases(activePurchases, true);
        }
    }

    public final void acknowledgePurchases(List list) {
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterable purchases = (Iterable) list;
        ArrayList activePurchases = new ArrayList<>();
        for (Object element : purchases) {
            if (((Purchase) element).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                activePurchases.add(element);
            }
        }
        // Only non-pending purchases that are not yet acknowledged get a request. If the client is
        // null, the purchase is skipped without any log.
        for (Purchase purchase : (ArrayList<Purchase>) activePurchases) {
            if (!purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                KotlinIntrinsics.checkExpressionValueIsNotNull(purchaseToken, "getPurchaseToken(...)");
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingClient client = this.billingClient;
                if (client != null) {
                    client.acknowledgePurchase(acknowledgeParams, new PurchaseHandler(this));
                }
            }
        }
    }

    public BillingLifecycle(Context context) {
        this.context = context;
        this.productIds = EmptyList.INSTANCE;
    }

    /**
     * Builds one line from the operation name, response code, sub-response code and debug message.
     * An OK result is logged at debug level, anything else at error level.
     */
    public static void logResult(String str, BillingResult result) {
        int responseCode = result.getResponseCode();
        int subResponseCode = result.getOnPurchasesUpdatedSubResponseCode();
        String string = MessageFormatter.appendAndBuild(", message=", result.getDebugMessage(), new StringBuilder().append(str).append(": responseCode=").append(responseCode).append(", subResponseCode=").append(subResponseCode));
        if (result.getResponseCode() == 0) {
            Log.d("BillingLifecycle", string);
        } else {
            Log.e("BillingLifecycle", string);
        }
    }
}
