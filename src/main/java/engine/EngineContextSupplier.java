package engine;

import k6.B_2;
import k6.y0_2;
import k6.y_2;
import k6.z_2;

public final class EngineContextSupplier implements Y5.a_2 {
    public final int kind;
    public final BaseEngine source;

    @Override
    public final Object invoke() {
        BaseEngine source = this.source;
        // Kind 0 returns a fixed value; any other kind builds a new context.
        switch (this.kind) {
            case 0:
                return r6.d_2.d;
            default:
                y0_2 job = new y0_2(null);
                // Each call makes a new job and also reads contextLazy, so kind 0 must never read
                // dispatcherLazy.
                return a.a_2.u0(job, new Q0.g_2(z_2.b, 3)).plus((y_2) source.contextLazy.getValue())
                        .plus(new B_2("ktor-okhttp-context"));
        }
    }

    public EngineContextSupplier(final BaseEngine baseEngine, final int n) {
        this.kind = n;
        this.source = baseEngine;
    }
}
