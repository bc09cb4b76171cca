package scope;

import Y5.f;

/**
 * Single abstract method, so an implementation can be given as a lambda.
 */
public interface ScopeProvider {

    f provideScope();
}
