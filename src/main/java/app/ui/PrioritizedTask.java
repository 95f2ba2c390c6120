/*
 * Orders tasks for scheduling: tasks without flag 4 come before flagged ones, then lower priority
 * comes first, then lower sequence.
 */
package app.ui;

/**
 * Priority task. May be used in scheduling.
 */
public final class PrioritizedTask extends TaskBase implements Comparable
{
    public long sequence;

    public PrioritizedTask(int priority)
    {
        super(priority);
    }

    @Override
    public final int compareTo(Object obj)
    {
        // tasks with flag 4 set sort after the others
        PrioritizedTask o = (PrioritizedTask)obj;
        boolean flagged = hasFlag(4);
        if(flagged != o.hasFlag(4))
        {
            if(!flagged)
            {
                return -1;
            }
        }
        else
        {
            // Lower priority sorts first, and ties fall back to sequence; e.g. priorities 5 and 5
            // with sequences 7 and 4 give s = 3, so this task sorts after the other.
            long s = priority - o.priority;
            if(s == 0)
            {
                s = sequence - o.sequence;
                if(s == 0)
                {
                    return 0;
                }
            }
            if(s <= 0)
            {
                return -1;
            }
        }
        return 1;
    }
}
