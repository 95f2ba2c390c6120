package app.ui;

import java.util.List;

/** A host whose items the user chooses. */
public final class EditableEmptyStateHost extends EmptyStateHost {
    public EditableEmptyStateHost(String name, List items) {
        super(name, items);
    }

    @Override
    public boolean canEdit() {
        return true;
    }
}
