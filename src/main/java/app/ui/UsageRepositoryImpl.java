/*
 * A non-final class implementing UsageRepository that declares no members of its own.
 */
package app.ui;

public class UsageRepositoryImpl implements UsageRepository {
}
