/*
 * Declares a public class without members, so instances carry no state.
 */
package app.ui;

public class PackageMonitor {
}
