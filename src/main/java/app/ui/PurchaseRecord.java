package app.ui;

/** A Play purchase as stored: its token, product, time, order, signed data and flags. */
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
}
