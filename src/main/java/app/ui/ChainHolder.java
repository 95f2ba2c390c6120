/*
 * Holds a kind number and an ordered array of constraints, both fixed at construction.
 */
package app.ui;

/** Constraints applied one after another. */
public final class ChainHolder {
    public final int kind;
    public final Constraint[] constraints;

    public ChainHolder(int kind, Constraint[] constraints) {
        this.kind = kind;
        this.constraints = constraints;
    }
}
