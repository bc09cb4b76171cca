/*
 * Singleton action value with one shared INSTANCE, a fixed name and hash, and equality that holds
 * for any ClearAlerts object. DispatchAction sends it for types 0, 1 and 2.
 */
package app.group3;

import action.BaseAction;

public final class ClearAlerts extends BaseAction {

    public ClearAlerts() {
    }

    static public final ClearAlerts INSTANCE;

    static {
        INSTANCE = new ClearAlerts();
    }

    @Override
    public String toString() {
        return "ClearAlerts";
    }

    @Override
    public int hashCode() {
        return 1540714012;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ClearAlerts;
    }
}
