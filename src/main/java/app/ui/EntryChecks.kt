package app.ui

object EntryChecks {
    /** Whether the entry was removed: dismissed from the app, or gone from the connected listener. */
    @JvmStatic
    fun isRemoved(item: EntryItem): Boolean {
        val listener = ListenerHolder.getInstance()
        return item.entry.dismissReason != null ||
            listener != null && listener.groups.lookup(item.entry.packageKey)?.entries?.contains(item.entry) != true
    }
}
