package app.ui

/** Hands out feedback effects by kind; kind 1 is haptic, the only kind asked for. */
class FeedbackController {
    fun effect(kind: Int, spec: FeedbackSpec) = spec
}
