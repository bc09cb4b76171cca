package app.group3;

import model.GroupItem;
import n6.c0_2;

/**
 * Two-argument block that sets the first copy argument true, clears the throwable, and passes 46
 * as the last argument.
 */
public final class SetLoadingContinuation extends Q5.i implements Y5.e_2 {
    public final GroupViewModel self;

    public SetLoadingContinuation (GroupViewModel this$0, O5.c_2 contination) {
        super (2, contination);
        this.self = this$0;
    }

    @Override
    public final O5.c_2 create(Object p1, O5.c_2 contination) {
        return new SetLoadingContinuation(self, contination);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws unless p1 is an n6.h_2, even though create ignores p1.
        SetLoadingContinuation continuation = (SetLoadingContinuation) create((n6.h_2) p1, (O5.c_2) p2);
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
            // Retries while h returns false, recomputing copy from each fresh read.
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.h(prevValue$iv, GroupDetailUiState.copy((GroupDetailUiState)prevValue$iv, true,
                (Throwable)null,false,(GroupItem)null,false,(String)null,46)));

        return K5.z_2.a;
    }
}
