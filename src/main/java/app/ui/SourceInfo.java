package app.ui;

import java.util.ArrayList;

/** A node of a source walk: its edges are Leafs and nested SourceInfos; null when it has none. */
public class SourceInfo {
    public ArrayList children;
}
