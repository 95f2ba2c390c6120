/*
 * Implements the method-less interface with an empty body, so instances carry no state.
 */
package app.ui;

public class LabelRepositoryImpl implements LabelRepository {
}
