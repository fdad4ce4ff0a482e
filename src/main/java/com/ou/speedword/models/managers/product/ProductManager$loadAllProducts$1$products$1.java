/*
 * Captures the generic type List<? extends Product> so Gson can turn a JSON array into product
 * objects.
 */
package com.ou.speedword.models.managers.product;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductManager$loadAllProducts$1$products$1 extends TypeToken<List<? extends Product>> {
}
