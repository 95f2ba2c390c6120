/*
 * An interface with no members, implemented by WeatherRepositoryImpl.
 */
package app.ui;

public interface WeatherRepository {
}
