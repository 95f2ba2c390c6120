package app.ui

import android.os.Parcel

/** The second source a capture takes from, by name. */
data class SecondarySource(val name: String?) : ParcelableBase() {
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
