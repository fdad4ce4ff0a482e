package products;

import app.products.ProductCatalog;

import com.google.gson.Gson;
import com.ou.speedword.models.managers.product.Product;
import com.ou.speedword.models.managers.product.ProductManager$loadAllProducts$1$products$1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Reply of the product list request (GET …/app/product, ResponseCallback kind 0): on success the
 * data, a JSON array of products, is read and kept in the catalog; then target gets (success,
 * message, products or null).
 */
public final class ProductListCallback implements Function3<Object, Object, Object, Object> {
    public final Function3 target;
    public final int kind;
    public final ProductCatalog catalog;

    public ProductListCallback(Function3 target, int kind, ProductCatalog catalog) {
        this.target = target;
        this.kind = kind;
        this.catalog = catalog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object success, Object message, Object data) {
        List<Product> products = null;
        boolean ok = ((Boolean) success).booleanValue();
        if (ok && data != null) {
            products = (List<Product>) new Gson().fromJson((String) data,
                    new ProductManager$loadAllProducts$1$products$1().getType());
            this.catalog.products = products;
        }
        this.target.invoke(Boolean.valueOf(ok && products != null), (String) message, products);
        return Unit.INSTANCE;
    }
}
