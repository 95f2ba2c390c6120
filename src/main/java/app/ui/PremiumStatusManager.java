/*
 * Declares an empty class that implements PremiumStatusListener and adds no members.
 */
package app.ui;

public class PremiumStatusManager implements PremiumStatusListener {
}
