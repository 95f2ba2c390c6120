package app.ui;

public interface AppRepository {
}
