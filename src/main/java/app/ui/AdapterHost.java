package app.ui;

/** The screen that owns an ItemAdapter, with the state of its list. */
public final class AdapterHost {
    public final ItemListState stateHolder = new ItemListState();
}
