package app.ui

/** The shape a review author's picture is cut to. */
enum class AvatarShape { CIRCLE }
