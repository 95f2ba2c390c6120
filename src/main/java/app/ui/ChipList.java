package app.ui;

import java.util.ArrayList;

/** The chip data of a tile, in order. */
public final class ChipList extends ArrayList<Object> {
}
