/*
 * A composable lambda that draws the group screen's app bar from three parts: a SubtitleProvider
 * that shows the group name as the title, a ClickHandler wrapping onClick for the up action, and a
 * remembered ToolbarContentBuilder as the bar's content. The builder stays in the composer's
 * remembered slot and is recreated only when state, context, onDismiss, message or viewModel
 * changes.
 */
package app.group3;

import androidx.compose.runtime.Composer;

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
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        int force = ((Number) changed).intValue();

        // skip when nothing changed and recomposition may be skipped
        if ((force & 3) == 2 && composer.getSkipping()) {
            // When skipped, nothing below runs and the app bar from the previous pass stays in
            // place.
            composer.skipToGroupEnd();
        }
        else {
            // Type 0 makes the title read the current group's name, or empty text when there is no
            // group.
            SubtitleProvider title = new SubtitleProvider(state, 0);
            ClickHandler onNavigateUp = new ClickHandler(onClick);

            composer.startReplaceGroup(-488799429);
            // changed compares by equality and changedInstance by identity. Any true result forces
            // a new builder. errorState is passed to the builder but is not one of these keys.
            boolean invalid = composer.changed(this.state);
            invalid = invalid | composer.changedInstance(this.context);
            invalid = invalid | composer.changed(this.onDismiss);
            invalid = invalid | composer.changed(this.message);
            invalid = invalid | composer.changedInstance((Object) this.viewModel);
            Object contentBuilder = composer.rememberedValue();
            // Rebuilt when any key input changed or the slot holds Composer.Companion.getEmpty(), then stored with a0
            // for the next pass.
            if (invalid || contentBuilder == Composer.Companion.getEmpty()) {
                contentBuilder = new ToolbarContentBuilder(this.state, this.errorState, this.context,
                        this.onDismiss, this.message, this.viewModel);
                composer.updateRememberedValue((Object) contentBuilder);
            }

            Function1 contentBuilder_ = (Function1)contentBuilder;
            // The replace group opened above closes before AppBar is called, so only the remember
            // bookkeeping sits inside it.
            composer.endReplaceGroup();
            AppBarKt.AppBar(title, onNavigateUp, contentBuilder_, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
