package app.ui;

/** A count that passed Integer.MAX_VALUE. */
public final class CountOverflow {
    private CountOverflow() {
    }

    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
