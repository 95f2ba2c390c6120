package app.ui;

/** A search's inputs: normalizer, query or repository, index or model, and the previous result. */
public final class SearchRequest {
    public final Object normalizer;
    public final Object sharedInstance;
    public final Object source;
    public final Object previous;

    public SearchRequest(Object normalizer, Object sharedInstance, Object source, Object previous) {
        this.normalizer = normalizer;
        this.sharedInstance = sharedInstance;
        this.source = source;
        this.previous = previous;
    }
}
