package app.ui;

/** Where a launcher item's icon comes from. */
public interface ItemSource {
}
