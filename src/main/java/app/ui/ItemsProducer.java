package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Emits the help list's items under a path: every listed item under "/", grouped, and the item
 * named by "/NAME" with its description. The continuation and index are unused.
 */
public final class ItemsProducer implements Function2<Object, Object, Object> {
    private final String parentPath;
    private final GroupedListViewModel viewModel;

    public ItemsProducer(String parentPath, GroupedListViewModel viewModel, Object continuation, int index) {
        this.parentPath = parentPath;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (Object group : viewModel.sortedGroups.values()) {
            for (HelpItem item : (List<HelpItem>) group) {
                if (parentPath.equals("/")) {
                    items.add(viewModel.buildItem(item, false));
                } else if (parentPath.equals("/" + item.name())) {
                    items.add(viewModel.buildItem(item, true));
                }
            }
        }
        return ((ConverterInput) collector).emit(items, (kotlin.coroutines.Continuation) continuation);
    }
}
