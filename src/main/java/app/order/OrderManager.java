package app.order;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;

import java.util.ArrayList;

import app.lazy.LazyUtils;
import app.settings.ResultCallbackDispatcher;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

/** The app's WeChat Pay orders (one instance, made on first use). */
public final class OrderManager {
    public static final Object lazyInstance = LazyUtils.lazy(OrderManager::new);

    /**
     * Asks the server how the order stands; callback gets (success, message, OrderStatus or null),
     * the status being -1 waiting, -2 closed or 0 paid.
     */
    public final void refreshOrderStatus(String orderId, Function3 callback) {
        ArrayList params = new ArrayList();
        params.add(new Pair("order_id", orderId));
        com.bumptech.glide.d_2.k("https://api.example/app/order/status", HttpMethod.Get, params,
                new ResponseCallback(0, new ResultCallbackDispatcher(5, callback)));
    }
}
