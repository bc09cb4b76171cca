/*
 * Stateless holder whose one method returns the fixed integer 1.
 */
package app.coroutine;

public final class ConstantProvider {
    public int getOne() { return 1; }
}
