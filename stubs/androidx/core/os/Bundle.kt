// Stand-in for androidx.core's bundleOf (core-ktx, an AAR no registry here serves): a Bundle of the
// given pairs, for the value types the app passes.
@file:JvmName("BundleKt")
package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle().apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("Unsupported value type " + value.javaClass.name + " for \"" + key + "\"")
        }
    }
}
