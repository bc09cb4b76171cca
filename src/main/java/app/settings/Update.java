/*
 * Stateless action singleton that ViewModelActions dispatches for any id other than 0 to 2. All
 * Update objects are equal and share one hash.
 */
package app.settings;

import app.base.AvatarAction;

public final class Update extends AvatarAction { public static final Update instance = new Update();
    @Override public final boolean equals(Object other) { if (this == other) return true; if (!(other instanceof Update)) return false; return true; }
    @Override public final int hashCode() { return -1980908401; }
    @Override public final String toString() { return "Update"; } }
