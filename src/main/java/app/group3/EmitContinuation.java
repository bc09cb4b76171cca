package app.group3;

import collector.StateCollector;

/**
 * Keeps emit's state between suspensions. The owner reads it back through this same object.
 */
public final class EmitContinuation extends Q5.c_2 {
    public final StateCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(StateCollector owner, O5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Store the resumed value first. The OR below sets only the top bit of label and leaves
        // its lower bits intact.
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
