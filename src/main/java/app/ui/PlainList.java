package app.ui;

import java.util.List;

/**
 * List with one extra list accessor.
 */
public interface PlainList extends List
{
    /**
     * There is no default body, so every PlainList must supply one.
     */
    List toPlainList();
}
