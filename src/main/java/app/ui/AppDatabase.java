package app.ui;

/** The app's SQLite database, as its Koin module creates it. */
public class AppDatabase {
}
