/*
 * Continuation used by LoadSupport.load. On resume it records the incoming value in result, sets
 * the sign bit of flags, and calls load again with this object.
 */
package app.coroutine;

import app.support.LoadSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl { public Object result; public int flags;
    public LoadContinuation(Continuation completion) { super(completion); }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.flags |= Integer.MIN_VALUE;
        return LoadSupport.load(null, this); } }
