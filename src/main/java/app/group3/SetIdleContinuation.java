package app.group3;

import model.GroupItem;
import n6.c0_2;

/**
 * Same shape as SetLoadingContinuation, including first copy argument true. Only the last
 * argument, 30, differs.
 */
public final class SetIdleContinuation extends Q5.i implements Y5.e_2 {

    public final GroupViewModel self;

    public SetIdleContinuation(GroupViewModel owner, O5.c_2 contination) {
        super(2, contination);
        this.self = owner;
    }

    @Override
    public final O5.c_2 create(Object p1, O5.c_2 contination) {
        return new SetIdleContinuation(self, contination);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an n6.h_2 or the cast throws. create ignores it.
        SetIdleContinuation continuation = (SetIdleContinuation) create((n6.h_2) p1, (O5.c_2) p2);
        K5.z_2 unit = K5.z_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        K5.a_2.f(obj);
        c0_2 $this$update$iv= this.self._uiState;
        Object prevValue$iv;
        do {
            // Retries with a fresh read whenever h returns false.
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.h(prevValue$iv, GroupDetailUiState.copy((GroupDetailUiState)prevValue$iv, true, (Throwable)null,
                false, (GroupItem)null,false, (String)null,30)));

        return K5.z_2.a;
    }
}
