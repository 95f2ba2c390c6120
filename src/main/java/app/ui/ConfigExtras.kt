package app.ui

import android.os.Parcel

/** A capture's extras: whether they are on, and their data. */
data class ConfigExtras(val supported: Boolean, val data: String?) : ParcelableBase() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (supported) 1 else 0)
    dest.writeString(data)
  }
}
