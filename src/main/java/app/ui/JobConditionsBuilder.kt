package app.ui

import android.app.job.JobInfo

/** The conditions background work waits for: by default any network. */
class JobConditionsBuilder {
    var networkType = JobInfo.NETWORK_TYPE_ANY

    fun build(): (JobInfo.Builder) -> JobInfo.Builder = { it.setRequiredNetworkType(networkType) }
}
