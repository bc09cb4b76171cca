/*
 * Continuation used by LoadSupport.save that keeps source, start, end, count and lock in fields.
 * On resume it stores the value, sets the sign bit of flags, and calls save again with itself.
 */
package app.coroutine;

import app.groups.GroupSource;
import app.network.ApiResponse;
import app.support.LoadSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl { public Object result; public int flags; public GroupSource source; public long start; public long end; public int count; public ApiResponse lock; public SaveContinuation(Continuation completion) { super(completion); } @Override public final Object invokeSuspend(Object result) { this.result = result; this.flags |= Integer.MIN_VALUE; return LoadSupport.save(null, this); } }
