/*
 * Holds one Play subscription offer: the product id, the base plan id, an optional offer id, the
 * formatted price, the price in micros, the currency code and the billing period. equals, hashCode
 * and toString cover all seven fields. Two instances built from the same offer therefore compare
 * equal and hash alike, so they behave as one key in maps and sets.
 */
package billing;

import format.MessageFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PlaySubscriptionProduct {
    /**
     * Only productId is null-checked by the constructor.
     */
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final String formattedPrice;
    /**
     * Price in millionths of the currency unit, for example 4990000 for 4.99.
     */
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;

    public PlaySubscriptionProduct(String productId, String basePlanId, String offerId, String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order with null-safe Intrinsics.areEqual.
        // priceAmountMicros is the exception and is compared as a primitive long.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaySubscriptionProduct)) {
            return false;
        }
        PlaySubscriptionProduct other = (PlaySubscriptionProduct) obj;
        String otherProductId = other.productId;
        if (!Intrinsics.areEqual(this.productId, otherProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basePlanId, other.basePlanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerId, other.offerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, other.formattedPrice)) {
            return false;
        }
        if (this.priceAmountMicros != other.priceAmountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceCurrencyCode, other.priceCurrencyCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.billingPeriod, other.billingPeriod);
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain over the fields in declaration order. offerId contributes
        // 0 when it is null.
        int result = this.productId.hashCode() * 31;
        result = (this.basePlanId.hashCode() + result) * 31;
        String offer = this.offerId;
        result = (result + (offer == null ? 0 : offer.hashCode())) * 31;
        result = (this.formattedPrice.hashCode() + result) * 31;
        long micros = this.priceAmountMicros;
        // micros is folded to an int by XOR of its high and low halves, as Long.hashCode does.
        // 4990000 fits in 32 bits, so it contributes 4990000 unchanged.
        result = (this.priceCurrencyCode.hashCode() + (result + (int) (micros ^ (micros >>> 32))) * 31) * 31;
        return this.billingPeriod.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Builds text of the form PlaySubscriptionProduct(productId=..., basePlanId=..., ...) with
        // the fields in declaration order.
        StringBuilder builder = new StringBuilder("PlaySubscriptionProduct(productId=").append(this.productId)
                .append(", basePlanId=").append(this.basePlanId).append(", offerId=").append(this.offerId)
                .append(", formattedPrice=").append(this.formattedPrice)
                .append(", priceAmountMicros=").append(this.priceAmountMicros)
                .append(", priceCurrencyCode=").append(this.priceCurrencyCode)
                .append(", billingPeriod=");
        // MessageFormatter.appendTail receives the billing period, the closing parenthesis and the
        // builder, and its result is the returned text.
        return MessageFormatter.appendTail(this.billingPeriod, ")", builder);
    }
}
