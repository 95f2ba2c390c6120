/*
 * Schedules and cancels JobScheduler jobs that WorkService runs, using each WorkType's ordinal as
 * the job id, so scheduling a type again replaces its pending job.
 */
package app.ui

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.app.job.JobInfo

/** Schedules background work with the system's job scheduler; WorkService runs it. */
class WorkScheduler(private val context: Context) {
    private val jobs get() = context.getSystemService(JobScheduler::class.java)

    /**
     * The caller's lambda adds constraints to the builder and must return it.
     */
    fun enqueue(type: WorkType, conditions: (JobInfo.Builder) -> JobInfo.Builder) =
        jobs.schedule(conditions(JobInfo.Builder(type.ordinal, ComponentName(context, WorkService::class.java))).build())

    fun cancel(type: WorkType) = jobs.cancel(type.ordinal)
}
