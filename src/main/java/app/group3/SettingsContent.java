package app.group3;

import settings.SettingsScreen;

/**
 * Holds the arguments for one SettingsScreen.Content call so the composer can replay it.
 */
public final class SettingsContent implements Y5.e_2 {

    public final String title;
    public final GroupViewModel viewModel;
    public final Y5.c_2 onSave;
    public final Y5.c_2 onCancel;
    public final Y5.c_2 onReset;
    public final Y5.a_2 onBack;
    public final int  flags;

    public SettingsContent (String title, GroupViewModel viewModel, Y5.c_2 onSave,
                     Y5.c_2 onCancel, Y5.c_2 onReset, Y5.a_2 onBack,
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
    public final Object invoke(Object $composer, Object $force) {
        int $dirty = this.flags;
        R.p_2 $composer2 = (R.p_2)$composer;
        ((Integer) $force).getClass();
        SettingsScreen.Content(this.title, this.viewModel, this.onSave, this.onCancel,
            this.onReset, this.onBack, $composer2, R.d_2.W($dirty | 1));
        return K5.z_2.a;
    }
}
