/*
 * Path-based list view model over built-in help entries, which are grouped and sorted once at
 * construction. The constructor buckets each HelpItem by its group, drops the debug-only group,
 * sorts each bucket with an ItemComparator and keeps the buckets in a TreeMap keyed by group.
 * createItems wraps an ItemsProducer for the parent path in an ItemsFlow, and buildItem turns one
 * help entry into a clickable list row. navigateTo moves the shared SearchHost to a new path,
 * refreshes it and asks the toolbar to show the keyboard.
 */
package app.ui;

import bitpit.launcher.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupedListViewModel extends PathListViewModel {
    public final LinkedHashMap groupedItems;
    public final ItemFactory factory;
    public final SearchHost host;
    public final ListItem loadingItem;
    public final LazyValue loadingState;
    public final TreeMap sortedGroups;

    public GroupedListViewModel(SearchHost host, ItemFactory factory) {
        this.host = host;
        this.factory = factory;
        this.loadingState = LazyFactory.lazy(3, new ViewModelLambda(1));
        this.loadingItem = ItemFactory.createItem(factory, 0, "Loading...", 0, 0, null, 0, R.drawable.ic_ip_act_slash, null, true, ItemKind.SEARCH, 0L, null, 6589);
        this.groupedItems = new LinkedHashMap();
        LinkedHashMap groups = new LinkedHashMap();
        ArrayIterator it = new ArrayIterator(0, HelpItem.VALUES);
        while (it.hasNext()) {
            HelpItem helpItem = (HelpItem) it.next();
            HelpGroup group = helpItem.group;
            // Debug-only entries are skipped here, so they never appear in any group.
            if (group == HelpGroup.DEBUG_VERSION_ONLY) {
                continue;
            }
            List list = (List) groups.get(group);
            // The first entry of a group creates its mutable list, and later entries are appended
            // in HelpItem.VALUES order until the sort below.
            if (list == null) {
                groups.put(helpItem.group, CollectionsKt.mutableListOf(new HelpItem[]{helpItem}));
            } else {
                list.add(helpItem);
            }
        }
        for (List items : (Collection<List>) groups.values()) {
            // A single-entry list is left alone because there is nothing to sort.
            if (items.size() > 1) {
                CollectionsKt.sortWith(items, new ItemComparator(17));
            }
        }
        // Copying into a TreeMap orders groups by the natural ordering of their keys rather than
        // by first appearance.
        this.sortedGroups = new TreeMap(groups);
    }

    @Override
    public final Converter createItems(String parentPath, String currentPath) {
        ItemsProducer producer = new ItemsProducer(parentPath, this, null, 3);
        return new ItemsFlow(5, producer);
    }

    public final void navigateTo(String path) {
        String fullPath = PathUtils.join("/", path);
        // Navigating to the path already shown returns early, so the host is not refreshed and the
        // keyboard is not requested again.
        if (Intrinsics.areEqual(this.host.currentPath, fullPath)) {
            return;
        }
        // Both host fields are set before refresh() so the refresh runs against the new path.
        this.host.pathChanged = true;
        this.host.currentPath = fullPath;
        this.host.refresh();
        // The host's controller is assumed to be a ToolbarHost, and any other type throws
        // ClassCastException.
        ToolbarHost toolbarHost = (ToolbarHost) this.host.controller;
        toolbarHost.dispatcher.dispatch(UiCommand.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
    }

    @Override
    public final boolean isExpandable(String path) {
        // No path here can be expanded, so every entry is a leaf.
        return false;
    }

    public final ListItem buildItem(HelpItem helpItem, boolean showDescription) {
        String title = helpItem.title;
        // The description is passed only when requested; otherwise null goes to the factory in its
        // place.
        String description = showDescription ? helpItem.description : null;
        ItemKind kind = ItemKind.SEARCH;
        ItemFactory itemFactory = this.factory;
        // The click action ties the row back to this view model and the chosen help entry.
        ItemClickAction clickAction = new ItemClickAction(this, helpItem, 1);
        return ItemFactory.createItem(itemFactory, 0, title, 0, 0, description, 10, R.drawable.ic_ip_act_slash, null, false, kind, 0L, clickAction, 2445);
    }
}
