package app.ui;

/** A node of a LeaseHost: its open leases, and whether it is to close once they are given back. */
public final class LeaseNode {
    public int leaseCount;
    public boolean closePending;
}
