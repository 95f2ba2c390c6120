package app.ui;

/** Makes one dependency from those a container holds. */
public interface DependencyFactory {
    Object provide(DependencyContainer container);
}
