package app.ui;

/** A search's inputs: normalizer, query or repository, index or model, and the previous result. */
public final class SearchRequest {
    public final Object switchId;
    public final Object sharedInstance;
    public final Object source;
    public final Object value;

    public SearchRequest(Object switchId, Object sharedInstance, Object source, Object value) {
        this.switchId = switchId;
        this.sharedInstance = sharedInstance;
        this.source = source;
        this.value = value;
    }
}
