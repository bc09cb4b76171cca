/*
 * Action carrying one int, built like SetFrom but as a distinct type. The instanceof check makes
 * SetTo(5) unequal to SetFrom(5).
 */
package app.settings;

import app.base.AvatarAction;

public final class SetTo extends AvatarAction { public final int value; public SetTo(int value) { super(); this.value = value; }
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof SetTo)) return false; if (this.value != ((SetTo) other).value) return false; return true; }
    @Override public final int hashCode() { return Integer.hashCode(value); }
    @Override public final String toString() { return "SetTo(value=" + this.value + ')'; } }
