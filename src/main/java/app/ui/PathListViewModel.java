package app.ui;

/** A list of items found under paths, such as "/" and "/NAME". */
public abstract class PathListViewModel {
    /** The items under parentPath, emitted to whoever collects the converter. */
    public abstract Converter createItems(String parentPath, String currentPath);

    public abstract boolean isExpandable(String path);
}
