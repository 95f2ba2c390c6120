package app.ui

import bitpit.launcher.R

/** A sample of the next theme. */
class NextThemeSampleFragment : ScreenFragment(R.string.next_theme_sample)
