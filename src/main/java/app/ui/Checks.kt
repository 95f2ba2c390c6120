package app.ui

/** The app's failing checks: each throws at once with the given message. */
object Checks {
    /** A broken state: IllegalStateException. */
    @JvmStatic
    fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())

    /** A broken argument or requirement: IllegalArgumentException. */
    @JvmStatic
    fun require(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    /** Throws IllegalStateException unless the state holds. */
    @JvmStatic
    fun checkState(state: Boolean) {
        if (!state) throw IllegalStateException()
    }
}
