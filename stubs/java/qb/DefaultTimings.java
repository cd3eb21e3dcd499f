package qb;

/** Stand-in for the Xtremepush SDK's default timings (not served). */
public final class DefaultTimings {
    /** Seconds a fetched inbox stays fresh. */
    public static final Long INBOX_INVALIDATION_INTERVAL = 3600L;
    /** Milliseconds before the first device update retry; each retry doubles it. */
    public static final Long registerDelay = 10000L;

    private DefaultTimings() {
    }
}
