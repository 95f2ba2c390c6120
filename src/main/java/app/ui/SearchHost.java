package app.ui;

import java.util.List;

import kotlin.Unit;

/** The screen that shows a path list: its current path, its controller and the items it shows. */
public final class SearchHost implements Refreshable {
    public String currentPath = "/";
    public boolean pathChanged;
    public Object controller;
    public PathListViewModel model;
    public List<?> items;

    public SearchHost(Object controller) {
        this.controller = controller;
    }

    /** Shows the items under the current path. */
    @Override
    public void refresh() {
        model.createItems(currentPath, currentPath).convert((value, continuation) -> {
            items = (List<?>) value;
            return Unit.INSTANCE;
        }, null);
    }
}
