package app.ui

import android.os.Parcel

/** The first source a capture takes from, by name. */
data class PrimarySource(val name: String?) : ParcelableBase() {
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
