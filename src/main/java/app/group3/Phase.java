/*
 * An enum of three values, NONE, START and RESULT, in that ordinal order.
 */
package app.group3;

public enum Phase {
    NONE,
    START,
    RESULT
}
