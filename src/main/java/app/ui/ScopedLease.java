package app.ui;

/**
 * Lease scope handle. Holds one lease on a node and
 * gives it back on close. May be used through
 * try-with-resources.
 */
public final class ScopedLease implements AutoCloseable
{
    public final LeaseHost owner;
    public final LeaseNode node;
    public boolean released;

    public ScopedLease(LeaseHost owner, LeaseNode node)
    {
        this.owner = owner;
        this.node = node;
    }

    @Override
    public final void close()
    {
        // Repeated close calls do nothing, so each handle drops the count once.
        if (!released)
        {
            released = true;
            // The count and closePending are read under owner.lock.
            synchronized (owner.lock)
            {
                // the node is released once its last lease is gone and it is marked for closing
                if (--node.leaseCount == 0 && node.closePending)
                {
                    owner.releaseNode(node);
                }
            }
        }
    }
}
