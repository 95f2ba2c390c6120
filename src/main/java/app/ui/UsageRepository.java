/*
 * An interface that declares no methods; UsageRepositoryImpl implements it.
 */
package app.ui;

public interface UsageRepository {
}
