package app.ui

/** An enum constant with the string it is stored and sent as. */
interface SerializedEnum {
    val serialized: String
}
