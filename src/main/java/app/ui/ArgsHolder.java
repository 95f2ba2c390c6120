package app.ui;

/** Format arguments: a count, the numeric arguments and the other arguments. */
public final class ArgsHolder {
    public final int count;
    public final long[] numbers;
    public final Object[] values;

    public ArgsHolder(int count, long[] numbers, Object[] values) {
        this.count = count;
        this.numbers = numbers;
        this.values = values;
    }
}
