/*
 * Implements Function1 as one class whose action depends on kind. Kind 0 disposes a
 * DisposableHandle, 1 cancels a Job when given a non-null throwable, 2 cancels an OkHttp call, and
 * 3 resumes a continuation with Unit. Any other kind passes a Boolean to a PointerInteropFilter.
 * target must hold the type that kind expects, or the cast throws ClassCastException.
 */
package engine;

import androidx.compose.ui.input.pointer.PointerInteropFilter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class CompletionHandler implements Function1 {
    public final int kind;
    public Object target;

    /**
     * Picks kind 4, the default branch, and leaves target null until it is assigned.
     */
    public CompletionHandler() {
        this.kind = 4;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 3: {
                ((CancellableContinuation) this.target).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((okhttp3.Call) this.target).cancel();
                return Unit.INSTANCE;
            }
            case 1: {
                final Throwable t = (Throwable) o;
                // A null throwable means normal completion, so the job is not cancelled; otherwise
                // only the message is passed on, not the throwable itself.
                if (t != null) {
                    ((Job) this.target).cancel(new CancellationException(t.getMessage()));
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ((DisposableHandle) this.target).dispose();
                return Unit.INSTANCE;
            }
            default: {
                final boolean value = (Boolean) o;
                final PointerInteropFilter state = (PointerInteropFilter) this.target;
                // A null target skips the update, as happens when the no-argument constructor was
                // used and target was never set.
                if (state != null) {
                    state.setDisallowIntercept$ui_release(value);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CompletionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
