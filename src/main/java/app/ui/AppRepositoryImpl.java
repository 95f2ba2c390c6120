package app.ui;

public class AppRepositoryImpl implements AppRepository {
}
