package app.ui;

/** A constant token that a parser expects in its input. */
public final class TokenSpec {
    public final String expected;

    public TokenSpec(String expected) {
        this.expected = expected;
    }
}
