package app.ui;

/** What a ProceedInterceptor runs: it takes the text to proceed with. */
public class ProceedTarget {
    public String proceededWith;

    public void proceed(String text) {
        proceededWith = text;
    }

    /** Runs this target's interceptor with the given flags and state. */
    public void proceedAt(int flags, StateBundle state) {
        new ProceedInterceptor(this).invoke(state, flags);
    }
}
