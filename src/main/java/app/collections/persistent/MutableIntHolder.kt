/*
 * Mutable box around an Int; toString shows the value and identity hash in hex.
 */
package app.collections.persistent

class MutableIntHolder(var value: Int) {

    override fun toString(): String = "IntRef(element = $value)@${hashCode().toString(16)}"
}
