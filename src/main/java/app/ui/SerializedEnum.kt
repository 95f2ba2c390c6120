package app.ui

/** An enum constant with the name it is stored and configured under. */
interface SerializedEnum {
    val serialized: String
}
