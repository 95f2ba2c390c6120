package app.ui

/** Turns a result into what its callback keeps: 21 an upload's app count into its log line. */
class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = ("Uploaded the usage of $result apps").also(Logger::log)
}
