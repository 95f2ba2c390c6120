package app.ui;

/** A waiting thread and the next waiter in the list; sentinel marks a closed list. */
public final class Waiter {
    public static final Waiter sentinel = new Waiter();

    public volatile Thread Kj2k1AqaZsaVCT;
    public volatile Waiter SJiFQ7HDN1InfkB1Erx8z20l;
}
