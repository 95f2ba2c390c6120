package app.ui;

/** An end edge of a source walk (ObjectHolder.addSourceRecursive). */
public class Leaf {
}
