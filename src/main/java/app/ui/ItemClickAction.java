/*
 * A no-argument click callback. Invoking it asks the view model to navigate to the help item's
 * name and then returns Unit, as Function0 requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a help item's own path; the index is unused. */
public final class ItemClickAction implements Function0<Unit> {
    private final GroupedListViewModel viewModel;
    private final HelpItem helpItem;

    public ItemClickAction(GroupedListViewModel viewModel, HelpItem helpItem, int index) {
        this.viewModel = viewModel;
        this.helpItem = helpItem;
    }

    @Override
    public Unit invoke() {
        viewModel.navigateTo(helpItem.name());
        return Unit.INSTANCE;
    }
}
