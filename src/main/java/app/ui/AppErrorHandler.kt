package app.ui

import android.content.Context
import android.widget.Toast
import bitpit.launcher.R
import java.io.File

/** The app's error handler: reports the error, appends it to the error log and tells the user. */
class AppErrorHandler(private val context: Context) : ErrorHandler {
    override fun handle(value: Any?, extra: Any?) {
        val message = (value as? Throwable)?.message
        (value as? Throwable)?.let(ErrorReporter::report)
        logFile(context).appendText("${System.currentTimeMillis()} $value\n")
        Toast.makeText(context, message ?: context.getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
    }

    companion object {
        fun logFile(context: Context) = File(context.filesDir, "errors.log")
    }
}
