/*
 * Singleton action with a fixed name and hash. DispatchAction sends it for any type outside 0 to
 * 4.
 */
package app.group3;

import action.BaseAction;

public final class RemoveGroup extends BaseAction {

    public RemoveGroup() {
    }

    public static final RemoveGroup INSTANCE;

    static {
        INSTANCE = new RemoveGroup();
    }

    @Override
    public String toString() {
        return "RemoveGroup";
    }

    @Override
    public int hashCode() {
        return -961439949;
    }

    @Override
    public boolean equals(Object other) {
        // True for any RemoveGroup, including this object. It is false for null because instanceof
        // rejects null.
        return other instanceof RemoveGroup;
    }
}
