package W

/** R8's merged map entry classes; kind 1 is Ktor's Entry (private to its file there). */
@Suppress("UNCHECKED_CAST")
fun a_2(kind: Int, key: Any?, value: Any?): Map.Entry<Any?, Any?> =
    Class.forName("io.ktor.util.Entry").declaredConstructors.single().apply { isAccessible = true }
        .newInstance(key, value) as Map.Entry<Any?, Any?>
