/*
 * An empty class whose only shown role is implementing WeatherRepository.
 */
package app.ui;

public class WeatherRepositoryImpl implements WeatherRepository {
}
