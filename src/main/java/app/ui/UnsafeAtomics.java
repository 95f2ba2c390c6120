/*
 * Gives the queue base class its atomic field operations by reaching fields of ListState and
 * Waiter through Unsafe, at offsets found once when the class loads. The compare-and-set helpers
 * back the swap loops that replace a list's head or next link with its sentinel. A waiter's thread
 * and link fields get plain writes. Every operation depends on the static initializer having
 * stored a non-null Unsafe and real offsets.
 */
package app.ui;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Implementation of atomic operations using Unsafe.
 */
public final class UnsafeAtomics extends QueueSyncBase
{
    @Override
    public final void setWaiterThread(Waiter waiter, Thread thread)
    {
        unsafe.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final Marker spinNext(ListState node)
    {
        // Swaps the next link for the sentinel and returns what was there; if the link already
        // holds the sentinel, nothing is written and the sentinel comes back.
        Marker next;
        Marker sentinel = Marker.sentinel;
        do
        {
            next = node.fGKBQkAR0htAfANCa;
        }
        while (sentinel != next && !casNext(node, next, sentinel));
        return next;
    }

    @Override
    public final Waiter spinHead(ListState node)
    {
        Waiter head;
        Waiter sentinel = Waiter.sentinel;
        do
        {
            head = node.FR8O6sSH4MN5;
        }
        while (sentinel != head && !casHead(node, head, sentinel));
        return head;
    }

    @Override
    public final void lazySetLink(Waiter waiter, Waiter link)
    {
        unsafe.putObject(waiter, linkOffset, link);
    }

    @Override
    public final boolean casHead(ListState node, Waiter expect, Waiter update)
    {
        // The loop repeats only while the field still reads as expect, so false means another
        // thread changed it and true means the swap took place.
        while (!unsafe.compareAndSwapObject(node, headOffset, expect, update))
        {
            if (unsafe.getObject(node, headOffset) != expect)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casNext(ListState node, Marker expect, Marker update)
    {
        while (!unsafe.compareAndSwapObject(node, nextOffset, expect, update))
        {
            if (unsafe.getObject(node, nextOffset) != expect)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(ListState node, Object expect, Object update)
    {
        while (!unsafe.compareAndSwapObject(node, valueOffset, expect, update))
        {
            if (unsafe.getObject(node, valueOffset) != expect)
            {
                return false;
            }
        }
        return true;
    }

    public static final Unsafe unsafe;
    public static final long headOffset;
    public static final long linkOffset;
    public static final long nextOffset;
    public static final long threadOffset;
    public static final long valueOffset;

    static
    {
        // offsets are collected first; on a failed lookup the fields keep their defaults
        Unsafe u = null;
        // The Unsafe and the offsets are kept in locals so that each final static field is
        // assigned exactly once, whatever path runs.
        Unsafe ready = null;
        long head = 0L;
        long next = 0L;
        long value = 0L;
        long thread = 0L;
        long link = 0L;
        init:
        {
            try
            {
                // Unsafe.getUnsafe throws SecurityException for callers outside the boot class
                // path, so a privileged action is tried next.
                u = Unsafe.getUnsafe();
            }
            catch (SecurityException ex)
            {
                try
                {
                    u = (Unsafe) AccessController.doPrivileged(new PrivilegedUnsafeAction(0));
                }
                catch (PrivilegedActionException ex1)
                {
                    ErrorReporter.report(new IllegalStateException("Could not initialize intrinsics", ex1.getCause()));
                    // Leaving the block here stores null for unsafe and 0 for every offset.
                    break init;
                }
            }
            try
            {
                head = u.objectFieldOffset(ListState.class.getDeclaredField("FR8O6sSH4MN5"));
                next = u.objectFieldOffset(ListState.class.getDeclaredField("fGKBQkAR0htAfANCa"));
                value = u.objectFieldOffset(ListState.class.getDeclaredField("Uk18Kea0SZ2ghblyWMKAAbXm"));
                thread = u.objectFieldOffset(Waiter.class.getDeclaredField("Kj2k1AqaZsaVCT"));
                link = u.objectFieldOffset(Waiter.class.getDeclaredField("SJiFQ7HDN1InfkB1Erx8z20l"));
                // Unsafe is published only after all five lookups succeed; if, say, the third
                // lookup fails, head and next keep their offsets, the others stay 0 and unsafe
                // stays null.
                ready = u;
            }
            catch (NoSuchFieldException ex)
            {
                ErrorReporter.report(ex);
            }
        }
        headOffset = head;
        nextOffset = next;
        valueOffset = value;
        threadOffset = thread;
        linkOffset = link;
        unsafe = ready;
    }
}
