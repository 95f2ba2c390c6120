package app.ui

import android.app.job.JobInfo

/** Schedules the sync; an immediate one does not wait for a network. */
class SyncScheduler(private val scheduler: WorkScheduler) {
    fun schedule(immediate: Boolean) = scheduler.enqueue(WorkType.SYNC,
        JobConditionsBuilder().apply { if (immediate) networkType = JobInfo.NETWORK_TYPE_NONE }.build())
}
