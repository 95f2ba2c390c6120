package app.ui

/** Hands easter-egg events to their receiver. */
class EasterEggEvents(private val receiver: (EasterEggEvent) -> Unit) {
    fun dispatch(event: EasterEggEvent) = receiver(event)
}
