/*
 * Gson type token that captures the generic type List of OrderStatus.
 */
package com.ou.speedword.models.managers.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OrderManager$refreshOrderStatus$1$list$1 extends TypeToken<List<? extends OrderStatus>> {
}
