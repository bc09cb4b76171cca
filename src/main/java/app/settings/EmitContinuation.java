/*
 * Continuation for StateCollector.emit. On resume it stores the value, sets the sign bit of flags,
 * and calls emit on the saved collector again, passing null and itself.
 */
package app.settings;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl { public final StateCollector emitter; public Object result; public int flags; public EmitContinuation(StateCollector emitter, Continuation completion) { super(completion); this.emitter = emitter; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.flags |= Integer.MIN_VALUE; return emitter.emit(null, this); } }
