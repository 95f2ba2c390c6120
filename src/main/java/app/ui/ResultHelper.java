package app.ui;

/** Helpers of Kotlin's runtime results and collections. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** The capacity of a hash map that holds size entries without growing. */
    public static int capacityFor(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
