package app.ui

/** Background work; the ordinal is the job id. */
enum class WorkType { USAGE_REPORT_UPLOAD_ONE_TIME, SYNC }
