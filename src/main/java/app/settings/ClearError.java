/*
 * Stateless action singleton for DateTimeViewModel.dispatch. Every ClearError equals every other
 * ClearError, with a fixed hash code and its name as its string.
 */
package app.settings;

import app.base.AvatarAction;

public final class ClearError extends AvatarAction { public static final ClearError instance = new ClearError();
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof ClearError)) return false; return true; }
    @Override public final int hashCode() { return 289227905; }
    @Override public final String toString() { return "ClearError"; } }
