package app.ui

import bitpit.launcher.R

/** The onboarding page that helps getting used to the launcher. */
class GetUsedToItFragment : ScreenFragment(R.string.onboarding_get_used_to_it)
