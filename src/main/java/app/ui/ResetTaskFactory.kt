package app.ui

/** Makes the task that resets the app. */
class ResetTaskFactory {
    fun create() = ResetTask()
}
