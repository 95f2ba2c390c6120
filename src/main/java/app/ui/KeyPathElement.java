package app.ui;

import java.util.ArrayList;

/** Content that key paths can find and whose properties can be given override values. */
public interface KeyPathElement {
    void resolve(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    void onPropertyChanged(ChangeEvent event, Object property);
}
