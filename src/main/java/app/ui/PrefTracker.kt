package app.ui

/** Records preference events. */
object PrefTracker {
    /** Records that the preference [key] was chosen. */
    @JvmStatic
    fun record(events: PrefEvents.Companion, key: String) {
        Logger.log("preference chosen: $key")
    }
}
