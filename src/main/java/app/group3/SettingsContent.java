/*
 * A composable lambda that calls SettingsScreen.Content again with the title, view model, three
 * one-argument callbacks, back action and flags it captured.
 */
package app.group3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import settings.SettingsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2<Object, Object, Object> {

    public final String title;
    public final GroupViewModel viewModel;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function1 onReset;
    public final Function0 onBack;
    public final int  flags;

    public SettingsContent (String title, GroupViewModel viewModel, Function1 onSave,
                     Function1 onCancel, Function1 onReset, Function0 onBack,
                     int flags) {
        this.title = title;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The captured flags decide what Content receives, not the changed argument. OR-ing in 1
        // sets the lowest bit before updateChangedFlags maps the value.
        int dirty = this.flags;
        Composer composer = (Composer)composerArg;
        ((Integer) changed).getClass();
        SettingsScreen.Content(this.title, this.viewModel, this.onSave, this.onCancel,
            this.onReset, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
        return Unit.INSTANCE;
    }
}
