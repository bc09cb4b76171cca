package support

import combinator.Describable

/** Keeps the callback that describes an element (WrappedFunction's base). */
open class CallbackHolder(val delegate: (Describable) -> Any?)
