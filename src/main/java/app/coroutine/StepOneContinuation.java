/*
 * Continuation used by SuspendFunctions.execute that keeps a Function2 input and an ApiClient in
 * fields. On resume it saves the value, sets the sign bit of flags, and re-enters execute.
 */
package app.coroutine;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class StepOneContinuation extends ContinuationImpl { public Object result; public int flags; public Function2 input; public ApiClient state;
    public StepOneContinuation(Continuation completion) { super(completion); }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.flags |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, null, this); } }
