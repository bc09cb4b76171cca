package app.group3;

import androidx.compose.runtime.MutableState;
import appbar.AppBarKt;
import handler.ClickHandler;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2<Object, Object, Object> {

    public final MutableState state;
    public final MutableState errorState;
    public final GroupViewModel viewModel;
    public final String message;
    public final Context context;
    public final Function0 onClick;
    public final Function1 onDismiss;

    public ScreenContent(Function0 onClick, MutableState state, Context context,
                  Function1 onDismiss, String message, GroupViewModel viewModel,
                  MutableState error) {
        this.onClick = onClick;
        this.state = state;
        this.context = context;
        this.onDismiss = onDismiss;
        this.message = message;
        this.viewModel = viewModel;
        this.errorState = error;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        R.p_2 $composer2 = (R.p_2)$composer;
        int force = ((Number) $force).intValue();

        // skip when nothing changed and recomposition may be skipped
        if ((force & 3) == 2 && $composer2.x()) {
            $composer2.L();
        }
        else {
            // The title provider and click handler are rebuilt on every call. Only the toolbar
            // builder below is cached.
            SubtitleProvider title = new SubtitleProvider(state, 0);
            ClickHandler onNavigateUp = new ClickHandler(onClick);

            $composer2.Q(-488799429);
            // The cache key covers state, context, onDismiss, message and viewModel. errorState is
            // not in it, so a new errorState alone reuses the cached builder.
            boolean invalid$iv = $composer2.f(this.state);
            invalid$iv = invalid$iv | $composer2.h(this.context);
            invalid$iv = invalid$iv | $composer2.f(this.onDismiss);
            invalid$iv = invalid$iv | $composer2.f(this.message);
            invalid$iv = invalid$iv | $composer2.h((Object) this.viewModel);
            Object contentBuilder = $composer2.G();
            // Rebuilt when any key input changed or the slot holds R.l_2.a, then stored with a0
            // for the next pass.
            if (invalid$iv || contentBuilder == R.l_2.a) {
                contentBuilder = new ToolbarContentBuilder(this.state, this.errorState, this.context,
                        this.onDismiss, this.message, this.viewModel);
                $composer2.a0((Object) contentBuilder);
            }

            Function1 contentBuilder_ = (Function1)contentBuilder;
            // Closes the group opened by Q above. Every path must reach this before AppBar.
            $composer2.p(false);
            AppBarKt.AppBar(title, onNavigateUp, contentBuilder_, $composer2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
