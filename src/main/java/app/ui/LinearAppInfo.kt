package app.ui

/**
 * A stored app: its activity, the serial of its profile, its flags (2: work profile, 0x100: hidden
 * once unseen, 0x200: removed once unseen, 1: disabled) and when it was last seen installed.
 */
data class LinearAppInfo(
    val packageName: String,
    val className: String,
    val userSerial: Long,
    val flags: Int,
    val lastSeenTime: Long,
)
