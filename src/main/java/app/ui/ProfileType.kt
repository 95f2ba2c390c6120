package app.ui

/** The kinds of user profile the launcher sets up. */
enum class ProfileType { WORK }
