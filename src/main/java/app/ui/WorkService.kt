/*
 * Runs scheduled jobs by mapping the job id back to a WorkType and doing the work synchronously in
 * onStartJob.
 */
package app.ui

import android.app.job.JobParameters
import android.app.job.JobService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Runs the work WorkScheduler scheduled. */
class WorkService : JobService(), KoinComponent {
    override fun onStartJob(params: JobParameters): Boolean {
        when (WorkType.entries[params.jobId]) {
            // true forces the upload, so a report file is written even with no totals.
            WorkType.USAGE_REPORT_UPLOAD_ONE_TIME -> get<WellbeingSync>().uploader.upload(true, null)
            WorkType.SYNC -> get<SyncManager>().sync(get())
        }
        // false tells the system the job already finished.
        return false
    }

    /**
     * false: a stopped job is not rescheduled.
     */
    override fun onStopJob(params: JobParameters) = false
}
