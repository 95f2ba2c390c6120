package app.ui;

/**
 * Single suspended continuation step. It keeps the result it is
 * resumed with and hands itself back to the scheduler.
 *
 * @see ContinuationBase
 * @see StepScheduler
 */
public final class ContinuationStep extends ContinuationBase
{
    public final StepScheduler scheduler;
    public int state;
    public Object result;

    /**
     * @param scheduler step scheduler
     * @param callback  continuation passed to the base class
     */
    public ContinuationStep(StepScheduler scheduler, kotlin.coroutines.Continuation callback)
    {
        super(callback);
        this.scheduler = scheduler;
    }

    /**
     * Resume with a result object.
     *
     * @param result result to resume with
     * @return value returned by the scheduler
     */
    @Override
    public final Object invokeSuspend(Object result)
    {
        // The result is stored before dispatch so it is in place when the scheduler runs this
        // step.
        this.result = result;
        // Sets the sign bit of state and keeps the lower 31 bits unchanged.
        state |= 0x80000000;
        return scheduler.dispatch(null, this);
    }
}
