package app.ui

/** Holds a delayed load back for [millis] before it touches its view. */
class Delayer(private val millis: Long) {
    suspend fun delay() = kotlinx.coroutines.delay(millis)
}
