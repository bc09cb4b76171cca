/*
 * Singleton action with a fixed name and hash. equals holds for itself and for any other
 * TryRemoveGroup, so it is matched by type. ResetAction dispatches it for type 0.
 */
package app.group3;

import action.BaseAction;

public final class TryRemoveGroup extends BaseAction {

    public TryRemoveGroup() {
    }

    public static final TryRemoveGroup INSTANCE;

    static {
        INSTANCE = new TryRemoveGroup();
    }

    @Override
    public String toString() {
        return "TryRemoveGroup";
    }

    @Override
    public int hashCode() {
        return -139629112;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof TryRemoveGroup;
    }
}
