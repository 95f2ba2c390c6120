package app.ui

import android.os.Parcel

/** A capture's options: a key, whether they are on, and a value. */
data class ConfigOptions(val key: String?, val supported: Boolean, val value: String?) : ParcelableBase() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeInt(if (supported) 1 else 0)
    dest.writeString(value)
  }
}
