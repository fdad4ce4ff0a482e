package com.ou.speedword.models.managers.product;

/**
 * One membership product of the WeChat Pay list (GET …/app/product), read by Gson: its sku, its
 * shown name and its price in yuan.
 */
public final class Product {
    private String sku;
    private String name;
    private Float price;

    public Product() {
    }

    public Product(String sku, String name, Float price) {
        this.sku = sku;
        this.name = name;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }
}
