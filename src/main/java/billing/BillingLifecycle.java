package billing;

import text.MessageFormatter;

import app.listeners.MultiCallback;
import callbacks.SetupCallback;
import builders.ResultBuilder;
import app.util.collect.CollectionUtils;
import collections.IterableUtils;
import app.util.collect.EmptyList;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.u_2;
import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.play_billing.U_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.w_2;

import functions.BiFunction;

import checks.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import common.InsetUtils;

/**
 * Owns the billing client and the product ids for subscription queries and purchases.
 */
public final class BillingLifecycle {
    public static volatile BillingLifecycle instance;
    public static final InsetUtils executor = new InsetUtils(6);
    public c_2 billingClient;
    public final Context context;
    public List productIds;

    public final void queryProductDetails() {
        List list = this.productIds;
        // An empty id list is logged and no query is sent.
        if (list.isEmpty()) {
            Log.e("BillingLifecycle", "queryProductDetails: productIds are empty");
            return;
        }
        queryProductDetailsAsync(list, new MultiCallback(2, this));
    }

    public final void queryPurchases() {
        c_2 client = this.billingClient;
        if (client == null) {
            // With no client and no product ids, this logs and returns without creating a client.
            if (((Collection) this.productIds).isEmpty()) {
                Log.e("BillingLifecycle", "queryPurchases: BillingClient has not been created");
                return;
            }
            List list = this.productIds;
            if (((Collection) list).isEmpty()) {
                throw new IllegalArgumentException("productIds must not be empty");
            }
            // Duplicate product ids are removed before the client is built.
            this.productIds = CollectionUtils.toList(CollectionUtils.toSet((Collection) list));
            c_2 currentClient = this.billingClient;
            boolean ready = true;
            if (currentClient == null) {
                InsetUtils pendingPurchases = new InsetUtils(21);
                Context context = this.context;
                b_2 builder = new b_2(context);
                builder.c = this;
                builder.a = pendingPurchases;
                builder.d = true;
                if (builder.c == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                if (builder.a == null) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                builder.a.getClass();
                c_2 newClient;
                if (builder.c != null) {
                    InsetUtils params = builder.a;
                    BillingLifecycle purchasesListener = builder.c;
                    if (builder.a()) {
                        newClient = new z_2(params, context, purchasesListener, builder);
                    } else {
                        newClient = new c_2(params, context, purchasesListener, builder);
                    }
                } else {
                    InsetUtils params = builder.a;
                    if (builder.a()) {
                        newClient = new z_2(params, context, builder);
                    } else {
                        newClient = new c_2(params, context, builder);
                    }
                }
                // The client is stored before the connection starts, so later calls take the
                // branch that uses an existing client.
                this.billingClient = newClient;
                newClient.e(new SetupCallback(4, this));
                return;
            }
            if (!currentClient.z ? currentClient.I() : ready) {
                queryProductDetails();
                queryPurchases();
                return;
            }
        } else {
            PurchaseHandler purchaseHandler = new PurchaseHandler(this);
            // The purchases query is scheduled with a 30000 ms timeout. If scheduling returns
            // null, the handler still receives a result with the list from w_2.e.
            if (c_2.g(new u_2(client, purchaseHandler), 30000L, new U_2(client, 22, purchaseHandler), client.h(), client.f()) == null) {
                j_2 result = client.k();
                client.u(25, 9, result);
                p_2 unused = s_2.b;
                purchaseHandler.b(result, w_2.e);
            }
        }
    }

    /**
     * The callback always receives a result. Without a client it is called at once with code 6 and
     * an empty list.
     */
    public final void queryProductDetailsAsync(List list, BiFunction biFunction) {
        c_2 client = this.billingClient;
        if (client == null) {
            ResultBuilder resultBuilder = j_2.a();
            resultBuilder.responseCode = 6;
            resultBuilder.debugMessage = "BillingClient has not been created";
            biFunction.invoke(resultBuilder.build(), EmptyList.INSTANCE);
            return;
        }
        // Ids are de-duplicated, and a null id throws.
        Iterable distinctIds = (Iterable) CollectionUtils.toList(CollectionUtils.toSet((Collection) list));
        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(distinctIds));
        for (String str : (Iterable<String>) distinctIds) {
            f_2 productBuilder = new f_2(1);
            productBuilder.b = str;
            if (str == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(new q_2(productBuilder));
        }
        com.android.billingclient.api.p_2 paramsBuilder = new com.android.billingclient.api.p_2();
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet<>();
        for (q_2 product : (ArrayList<q_2>) arrayList) {
            product.getClass();
            // Every product is given the "subs" type, so the set always holds one entry and the
            // same-type check never throws.
            hashSet.add("subs");
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = s_2.k(arrayList);
        if (paramsBuilder.a == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        com.android.billingclient.api.p_2 params = new com.android.billingclient.api.p_2();
        params.a = paramsBuilder.a;
        // Results arrive in CallbackDispatcher.d, which forwards them to biFunction.
        client.d(params, new CallbackDispatcher(this, 0, biFunction));
    }

    // Purchases-updated callback invoked by the billing client
    public final void b(j_2 billingResult, List list) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        logResult("onPurchasesUpdated", billingResult);
        // A null purchase list is treated as empty.
        Iterable purchases = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList activePurchases = new ArrayList<>();
        for (Object element : purchases) {
            if (((o_2) element).c.optInt("purchaseState", 1) != 4) {
                activePurchases.add(element);
            }
        }
        if (billingResult.a == 0) {
            // The unfiltered list is passed on; acknowledgePurchases applies the same state filter
            // itself.
            acknowledgePurchases(list);
        }
        if (billingResult.a == 0) {
            activePurchases.isEmpty();
        }
    }

    public final void acknowledgePurchases(List list) {
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // A missing purchaseState counts as 1, so such purchases are kept. Only state 4 is
        // filtered out.
        Iterable purchases = (Iterable) list;
        ArrayList activePurchases = new ArrayList<>();
        for (Object element : purchases) {
            if (((o_2) element).c.optInt("purchaseState", 1) != 4) {
                activePurchases.add(element);
            }
        }
        for (o_2 purchase : (ArrayList<o_2>) activePurchases) {
            // A missing "acknowledged" field counts as acknowledged, so the purchase is skipped.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject jSONObject = purchase.c;
                // The token comes from "token" and falls back to "purchaseToken".
                String purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                KotlinIntrinsics.checkExpressionValueIsNotNull(purchaseToken, "getPurchaseToken(...)");
                a_2 acknowledgeParams = new a_2();
                acknowledgeParams.a = purchaseToken;
                c_2 client = this.billingClient;
                // Without a client, acknowledgement is skipped silently.
                if (client != null) {
                    client.a(acknowledgeParams, new PurchaseHandler(this));
                }
            }
        }
    }

    public BillingLifecycle(Context context) {
        this.context = context;
        this.productIds = EmptyList.INSTANCE;
    }

    /**
     * Code 0 logs at debug level and anything else at error. Output looks like
     * "acknowledgePurchase: responseCode=0, subResponseCode=0" followed by the message.
     */
    public static void logResult(String str, j_2 result) {
        int responseCode = result.a;
        int subResponseCode = result.b;
        String string = MessageFormatter.appendAndBuild(", message=", result.c, new StringBuilder().append(str).append(": responseCode=").append(responseCode).append(", subResponseCode=").append(subResponseCode));
        if (result.a == 0) {
            Log.d("BillingLifecycle", string);
        } else {
            Log.e("BillingLifecycle", string);
        }
    }
}
