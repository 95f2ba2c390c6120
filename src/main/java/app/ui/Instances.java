/*
 * Holds one SharedInstance, created once when the class initializes.
 */
package app.ui;

public abstract class Instances {
    public static final SharedInstance instance;

    static {
        instance = new SharedInstance();
    }
}
