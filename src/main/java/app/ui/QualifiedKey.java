package app.ui;

/** Names the dependencies of one type in a DependencyContainer. */
public final class QualifiedKey {
    public final Class type;

    private QualifiedKey(Class type) {
        this.type = type;
    }

    public static QualifiedKey of(Class type) {
        return new QualifiedKey(type);
    }
}
