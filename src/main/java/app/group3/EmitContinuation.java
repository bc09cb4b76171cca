/*
 * Holds the suspended state of GroupStateCollector.emit. When resumed it stores the result and
 * re-enters emit with itself, passing null in place of the emitted value.
 */
package app.group3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final GroupStateCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(GroupStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
