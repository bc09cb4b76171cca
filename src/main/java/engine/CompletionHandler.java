package engine;

import K5.z_2;

import java.util.concurrent.CancellationException;

import k6.O_2;
import k6.i0_2;
import k6.l_2;

import w0.v_2;

public final class CompletionHandler implements Y5.c_2 {
    public final int kind;
    public Object target;

    /**
     * No-argument form selects the default branch; target stays null until assigned.
     */
    public CompletionHandler() {
        this.kind = 4;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 3: {
                ((l_2) this.target).resumeWith(z_2.a);
                return z_2.a;
            }
            case 2: {
                ((J6.i) this.target).d();
                return z_2.a;
            }
            case 1: {
                final Throwable t = (Throwable) o;
                // A null throwable skips cancelling; only the message is passed on, not the cause.
                if (t != null) {
                    ((i0_2) this.target).t(new CancellationException(t.getMessage()));
                }
                return z_2.a;
            }
            case 0: {
                ((O_2) this.target).a();
                return z_2.a;
            }
            default: {
                // Unboxing throws NullPointerException when o is null.
                final boolean value = (Boolean) o;
                final v_2 state = (v_2) this.target;
                // A null target is allowed here; the flag is then dropped.
                if (state != null) {
                    state.d = value;
                }
                return z_2.a;
            }
        }
    }

    public CompletionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
