package app.ui

/** What the purchase screen shows: the remote flags and whether the overall rating replaces the reviews' heading. */
class PurchaseSettings(val remoteConfig: RemoteConfigStore, val showOverallRating: Boolean)
