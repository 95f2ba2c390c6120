package app.ui;

/** Named by ObjectHolder's signatures only. */
public interface OwnerInfo {
}
