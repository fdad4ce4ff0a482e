/*
 * Gson type token that captures the generic type List of PreOrder.
 */
package com.ou.speedword.models.managers.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OrderManager$purchaseProduct$1$list$1 extends TypeToken<List<? extends PreOrder>> {
}
