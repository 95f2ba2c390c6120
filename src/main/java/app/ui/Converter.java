/*
 * Declares a single conversion from a ConverterInput that takes a Kotlin Continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface Converter {

    Object convert(ConverterInput input, Continuation continuation);
}
