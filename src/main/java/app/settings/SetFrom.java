/*
 * Action carrying one int. Equality and hashing use only that value, so SetFrom(5) equals another
 * SetFrom(5) but not SetTo(5).
 */
package app.settings;

import app.base.AvatarAction;

public final class SetFrom extends AvatarAction { public final int value; public SetFrom(int value) { super(); this.value = value; }
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof SetFrom)) return false; if (this.value != ((SetFrom) other).value) return false; return true; }
    @Override public final int hashCode() { return Integer.hashCode(value); }
    @Override public final String toString() { return "SetFrom(value=" + this.value + ')'; } }
