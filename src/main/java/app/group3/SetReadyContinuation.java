package app.group3;

import model.GroupItem;
import n6.c0_2;

/**
 * Same shape as SetLoadingContinuation, with first copy argument true. Only the last argument, 62,
 * differs.
 */
public final class SetReadyContinuation extends Q5.i implements Y5.e_2 {

    public final GroupViewModel self;

    public SetReadyContinuation(GroupViewModel $owner,
                         O5.c_2 continuation) {
        super(2, continuation);
        this.self = $owner;
    }

    @Override
    public final O5.c_2 create(Object p1, O5.c_2 continuation) {
        return new SetReadyContinuation(self, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws if p1 is not an n6.h_2, although create ignores it.
        SetReadyContinuation continuation = (SetReadyContinuation) create((n6.h_2) p1, (O5.c_2) p2);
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
            // Loops until h returns true, rebuilding from each newly read value.
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.h(prevValue$iv, GroupDetailUiState.copy((GroupDetailUiState)prevValue$iv, true, (Throwable)null, false, (GroupItem)null, false, (String)null,62)));

        return K5.z_2.a;
    }

}
