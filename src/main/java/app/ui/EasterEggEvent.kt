package app.ui

/** Events of the launcher's easter eggs. */
enum class EasterEggEvent { START_EASTER_EGG_2023 }
