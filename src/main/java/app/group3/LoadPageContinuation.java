/*
 * Keeps the suspended state of GroupStateCollector.refreshState. On resumption it saves the
 * result, sets the top bit of label and calls refreshState again with itself. Nothing in this
 * class writes the receiver field.
 */
package app.group3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public GroupStateCollector receiver;
    public final GroupStateCollector owner;
    public Object result;
    public int label;

    public LoadPageContinuation(GroupStateCollector owner,
                         Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.refreshState(this);
    }

}
