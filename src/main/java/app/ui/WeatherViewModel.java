/*
 * An empty class; it declares no state or behaviour of its own.
 */
package app.ui;

public class WeatherViewModel {
}
