package H

/** R8's unidentified node-element holder: its kind, element, factory and flag. */
class v_2(val kind: Int, val element: Any?, val factory: (Any?) -> Any?, val flag: Boolean)
