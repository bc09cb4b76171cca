package M5

/**
 * R8's names for kotlin.collections.builders' set builder, whose members are private there: a
 * builder over a backing map, which build() freezes, and the shared empty builder.
 */
class h_2(val b: g_2) {
    companion object {
        val c = h_2(g_2())
    }
}

/** The backing map of a set builder: j is its size, b() freezes it. */
class g_2(val map: MutableMap<Any?, Any?> = LinkedHashMap()) {
    var frozen = false
        private set

    val j: Int get() = map.size

    fun b() {
        frozen = true
    }
}
