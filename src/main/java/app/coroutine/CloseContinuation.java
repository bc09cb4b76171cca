/*
 * Continuation used by CloseSupport.closeAll. On resume it stores the incoming value in result,
 * sets the sign bit of flags, and calls closeAll again with itself, keeping the Closeable in
 * resource.
 */
package app.coroutine;

import app.support.CloseSupport;

import java.io.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl { public Object result; public int flags; public Closeable resource;
    public CloseContinuation(Continuation completion) { super(completion); }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.flags |= Integer.MIN_VALUE;
        return CloseSupport.closeAll(null, null, null, this); } }
