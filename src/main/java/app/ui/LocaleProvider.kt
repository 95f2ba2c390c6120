package app.ui

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The locales the app runs in: primary is the app's own (its resources' first locale), secondary the
 * system's first, fallback the JVM default; the first that is set decides.
 */
class LocaleProvider(private val context: Context) {
  class Choice(val locale: Locale?)

  class Current(val primary: Choice?, val secondary: Choice?, val fallback: Choice?)

  fun currentLocale(): Current? =
      Current(
          context.resources.configuration.locales[0]?.let(::Choice),
          Resources.getSystem().configuration.locales[0]?.let(::Choice),
          Choice(Locale.getDefault()),
      )
}

/** The locale's country code, null when it names no country. */
val Locale.countryCode: String?
  get() = country.ifEmpty { null }
