package app.group3;

import model.GroupItem;
import n6.c0_2;

/**
 * Two-argument block that writes one copy of the current GroupDetailUiState back into _uiState.
 */
public final class StateResetContinuation extends Q5.i implements Y5.e_2 {

    public final GroupViewModel self;

    public StateResetContinuation(GroupViewModel self, O5.c_2 continuation) {
        super(2, continuation);
        this.self = self;
    }

    @Override
    public final O5.c_2 create(Object p1, O5.c_2 continuation) {
        return new StateResetContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an n6.h_2 or this cast throws, even though create ignores p1.
        StateResetContinuation continuation = (StateResetContinuation) create((n6.h_2) p1, (O5.c_2) p2);
        K5.z_2 unit = K5.z_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        K5.a_2.f(obj);
        c0_2 $this$update$iv = this.self._uiState;
        Object prevValue$iv;
        // Re-reads and rebuilds the copy each time h returns false, so copy may run more than
        // once.
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.h(prevValue$iv, GroupDetailUiState.copy((GroupDetailUiState) prevValue$iv, false, (Throwable) null, true, (GroupItem) null, false, (String) null, 59)));
        return K5.z_2.a;
    }

}
