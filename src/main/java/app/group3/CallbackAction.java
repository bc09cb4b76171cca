/*
 * A no-argument function that passes its stored message to a stored one-argument callback when
 * invoked and returns Unit.
 */
package app.group3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {

    public final Function1 callback;
    public final String message;
    public final int type;

    public CallbackAction(int type, String message, Function1 callback) {
        this.type = type;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Type 0 and every other type value take the same path, so the type does not change what
        // invoke does.
        switch (type) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }

        this.callback.invoke(this.message);
        return Unit.INSTANCE;
    }
}
