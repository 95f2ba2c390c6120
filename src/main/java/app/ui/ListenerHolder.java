package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Holds listeners, each a function of the event. */
public class ListenerHolder {
    public final List<Function1> listeners = new ArrayList<>();
}
