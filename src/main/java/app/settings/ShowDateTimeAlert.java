/*
 * Action carrying one boolean, dispatched with false and with true by ViewModelActions. Equality
 * and hash follow the value, and toString labels the value as state.
 */
package app.settings;

import app.base.AvatarAction;

public final class ShowDateTimeAlert extends AvatarAction { public final boolean value; public ShowDateTimeAlert(boolean value) { super(); this.value = value; }
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof ShowDateTimeAlert)) return false; if (this.value != ((ShowDateTimeAlert) other).value) return false; return true; }
    @Override public final int hashCode() { return Boolean.hashCode(value); }
    @Override public final String toString() { return "ShowDateTimeAlert(state=" + this.value + ')'; } }
