package app.ui

/** The heights a panel's widgets can all take, and the first one's current height within them. */
class WidgetResizeDimensions(val bounds: Bounds, val currentSize: Int) {
    class Bounds(val sizeRange: SizeRange)

    class SizeRange(val min: Int, val max: Int)

    companion object {
        /** Null when no widget has provider info, or their ranges share no height. */
        fun compute(
            repository: WidgetRepository,
            widgets: List<WidgetSetup.Widget>,
            infos: List<WidgetProviderInfo?>,
        ): WidgetResizeDimensions? {
            val known = infos.filterNotNull()
            if (known.isEmpty()) {
                return null
            }
            val min = known.maxOf { it.minHeight }
            val max = known.minOf { it.maxHeight }
            if (min > max) {
                return null
            }
            val current = repository.heightOf(widgets[0].widgetId).coerceIn(min, max)
            return WidgetResizeDimensions(Bounds(SizeRange(min, max)), current)
        }
    }
}
