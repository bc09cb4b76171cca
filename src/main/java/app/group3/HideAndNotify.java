/*
 * A no-argument function that sets the given state to false, then passes the stored message to the
 * callback and returns Unit.
 */
package app.group3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HideAndNotify implements Function0 {

    public final MutableState state;
    public final String message;
    public final Function1 callback;

    public HideAndNotify(Function1 callback, String message, MutableState state) {
        this.callback = callback;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before the callback runs, so the callback already sees it as false.
        this.state.setValue(false);
        this.callback.invoke(this.message);
        return Unit.INSTANCE;
    }
}
