/*
 * Singleton action with a fixed name and hash. equals accepts any Refresh object, so every
 * instance compares equal to INSTANCE.
 */
package app.group3;

import action.BaseAction;

public final class Refresh extends BaseAction {

    public Refresh() {
    }

    public static final Refresh INSTANCE;

    static {
        INSTANCE = new Refresh();
    }

    @Override
    public String toString() {
        return "Refresh";
    }

    @Override
    public int hashCode() {
        return 1386452403;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Refresh;
    }
}
