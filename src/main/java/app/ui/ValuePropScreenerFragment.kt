package app.ui

import bitpit.launcher.R

/** The onboarding page that asks what the user wants from the launcher. */
class ValuePropScreenerFragment : ScreenFragment(R.string.onboarding_value_prop_screener)
