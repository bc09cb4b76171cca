package C6

/** R8's merged Function0 lambdas; id 23 is the dialog's empty onDismiss. */
class q_2(private val id: Int) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * R8's name for JsonBuilder: encodeDefaults (a), isLenient (d), allowSpecialFloatingPointValues
 * (n), allowStructuredMapKeys (o), prettyPrint (e), useArrayPolymorphism (p).
 */
typealias j_2 = kotlinx.serialization.json.JsonBuilder
var j_2.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }
var j_2.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }
var j_2.n: Boolean
    get() = allowSpecialFloatingPointValues
    set(value) { allowSpecialFloatingPointValues = value }
var j_2.o: Boolean
    get() = allowStructuredMapKeys
    set(value) { allowStructuredMapKeys = value }
var j_2.e: Boolean
    get() = prettyPrint
    set(value) { prettyPrint = value }
var j_2.p: Boolean
    get() = useArrayPolymorphism
    set(value) { useArrayPolymorphism = value }
