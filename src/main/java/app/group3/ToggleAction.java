/*
 * A no-argument function that writes a fixed value into the given state according to type. 0
 * writes false, 1 writes true, and other types write a DpValue.
 */
package app.group3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final MutableState state;
    public final int type;

    /**
     * The same state object must accept whichever value its type writes. Readers get a Boolean
     * only from types 0 and 1.
     */
    public ToggleAction(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                state.setValue(true);
                return Unit.INSTANCE;
            // Any other type stores a DpValue rather than a Boolean into the same state.
            default:
                DpValue dp = new DpValue(88);
                state.setValue(dp);
                return Unit.INSTANCE;
        }
    }
}
