package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The pro status and its listeners. Billing is not part of this project: the status answers
 * "not pro" until a caller (only a test) sets another.
 */
public final class ProStatusController extends ControllerProvider {
    private final List<ProStatusListener> listeners = new ArrayList<>();
    private ProStatus status = new ProStatus(false);

    public ProStatus getProStatus() {
        return status;
    }

    public void register(ProStatusListener listener) {
        listeners.add(listener);
    }

    public void setProStatus(ProStatus status) {
        this.status = status;
        for (ProStatusListener listener : listeners) {
            listener.onProStatusChanged(status);
        }
    }
}
