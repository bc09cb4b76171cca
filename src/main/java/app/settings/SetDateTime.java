/*
 * Action carrying a long, for DateTimeViewModel.dispatch. Two instances are equal when their
 * values match, and the hash comes from Long.hashCode of the value.
 */
package app.settings;

import app.base.AvatarAction;

public final class SetDateTime extends AvatarAction { public final long value; public SetDateTime(long value) { super(); this.value = value; }
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof SetDateTime)) return false; if (this.value != ((SetDateTime) other).value) return false; return true; }
    @Override public final int hashCode() { return Long.hashCode(value); }
    @Override public final String toString() { return "SetDateTime(value=" + this.value + ')'; } }
