package app.ui

import android.content.res.Resources

/** The resources vector icons are read from, and the icon paths already parsed from them. */
class VectorResources(val resources: Resources) {
    companion object {
        /** Parsed icon paths by drawable id. */
        val pathCache = HashMap<Int, Any>()

        /** True when an XML colour value refers to the theme attribute: compiled ("?id") or as written ("?attr/name"). */
        fun refersToAttr(value: String?, attrId: Int, name: String): Boolean =
            value == "?$attrId" || value?.endsWith("attr/$name") == true
    }
}
