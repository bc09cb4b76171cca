package app.group3;

/**
 * Holds refreshState's progress between suspensions. The same object is handed back to
 * refreshState on resumption.
 */
public final class LoadPageContinuation extends Q5.c_2 {
    public GroupStateCollector receiver;
    public final GroupStateCollector owner;
    public Object result;
    public int label;

    public LoadPageContinuation(GroupStateCollector owner,
                         O5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Saved before re-entering refreshState, so the resumed value travels with this
        // continuation.
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.refreshState(this);
    }

}
