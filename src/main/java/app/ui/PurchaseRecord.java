package app.ui;

/** A row of the Purchase table: a purchase of one product (sku) in the Play store. */
public final class PurchaseRecord {
    public final String purchaseToken;
    public final String productId;
    public final long purchaseTime;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public PurchaseRecord(String purchaseToken, String productId, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    /** The purchase is named by its product. */
    public String getTitle() {
        return productId;
    }
}
