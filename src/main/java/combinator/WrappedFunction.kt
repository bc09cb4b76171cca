/*
 * Passes the delegate to CallbackHolder and keeps the wrapped function object.
 */
package combinator

import support.CallbackHolder

class WrappedFunction(delegate: (Describable) -> Any?, val function: Function<*>) :
    CallbackHolder(delegate), Describable
