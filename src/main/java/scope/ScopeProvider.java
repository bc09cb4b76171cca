/*
 * Declares one method, provideScope, which returns a three-argument Kotlin function.
 */
package scope;

import kotlin.jvm.functions.Function3;

public interface ScopeProvider {

    Function3 provideScope();
}
