/*
 * Declares a public, memberless class; only the implicit default constructor exists.
 */
package app.ui;

public class OnboardingViewModel {
}
