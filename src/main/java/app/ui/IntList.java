package app.ui;

import java.util.ArrayList;

/** A growing list of ints. */
public final class IntList extends ArrayList<Integer> {
}
