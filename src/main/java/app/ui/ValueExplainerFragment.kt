package app.ui

import bitpit.launcher.R

/** The onboarding page that explains the launcher's value. */
class ValueExplainerFragment : ScreenFragment(R.string.onboarding_value_explainer)
