package app.ui

/** The pages of the home screen. */
enum class HomePage(override val serialized: String) : SerializedEnum { HOME("home"), WIDGETS("widgets") }
