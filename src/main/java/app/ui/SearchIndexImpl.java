package app.ui;

public class SearchIndexImpl implements SearchIndex {
}
