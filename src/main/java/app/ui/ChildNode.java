package app.ui;

/** A node held by a HostNode, with state that reset clears. */
public class ChildNode {
    public HostNode host;
    public Object state;

    public void reset() {
        state = null;
    }
}
