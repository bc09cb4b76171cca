/*
 * A property delegate over an untyped value that lets subclasses veto writes and react after them.
 */
package app.state

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(private var value: Any?) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        // A false from beforeChange drops the write and skips afterChange. The default accepts
        // every value.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"

    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean = true

    /**
     * It runs only after the new value has been stored, and it receives the replaced value as
     * oldValue.
     */
    abstract fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)
}
