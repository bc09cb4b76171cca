/*
 * Singleton action. INSTANCE is the shared value, toString gives its name and equals accepts any
 * Start object. DispatchAction sends it for type 3.
 */
package app.group3;

import action.BaseAction;

public final class Start extends BaseAction {

    public Start() {
    }

    static public final Start INSTANCE;

    static {
        INSTANCE = new Start();
    }

    @Override
    public String toString() {
        return "Start";
    }

    @Override
    public int hashCode() {
        return -368140998;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Start;
    }
}
