package app.ui;

/** Names a period of a source by its uid. */
public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    public PeriodId withUid(Object uid) {
        return new PeriodId(uid);
    }
}
