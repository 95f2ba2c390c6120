package app.ui

/** A value that hands each observer its current value and every later one (as LiveData's observeForever). */
class ObservableValue<T>(initial: T) {
    private val observers = ArrayList<(T) -> Unit>()

    var value: T = initial
        set(value) {
            field = value
            observers.toList().forEach { it(value) }
        }

    fun observeForever(observer: (T) -> Unit) {
        observers += observer
        observer(value)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers -= observer
    }
}
