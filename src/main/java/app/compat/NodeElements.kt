package app.compat

/** A node element built from a block. */
class NodeElement(val block: (Any?, Any?) -> Any?)

/** A node-element holder: its kind, element, factory and flag. */
class NodeElementHolder(val kind: Int, val element: Any?, val factory: (Any?) -> Any?, val flag: Boolean)
