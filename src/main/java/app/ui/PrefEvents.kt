package app.ui

/** The analytics events of preferences. */
class PrefEvents {
    companion object
}
