package app.ui;

/** A node that holds one child. */
public class HostNode {
    public ChildNode child;

    /** Takes the child off its host: neither refers to the other afterwards. */
    public static void detach(ChildNode child) {
        HostNode host = child.host;
        if (host != null && host.child == child) {
            host.child = null;
        }
        child.host = null;
    }
}
