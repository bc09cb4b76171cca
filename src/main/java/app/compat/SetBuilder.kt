/*
 * The set builder's shape: a wrapper over a backing map that has a size and a one-way frozen flag.
 */
package app.compat

/**
 * A set builder over a backing map, which build() freezes, and the shared empty builder (the
 * shape of kotlin.collections.builders' set builder, whose members are private there).
 */
class SetBuilder(val backing: SetBuilderBacking) {
    companion object {
        /**
         * One shared instance, so calling build on its backing freezes it for every user of Empty.
         */
        val Empty = SetBuilder(SetBuilderBacking())
    }
}

/** The backing map of a set builder: its size, and build() freezes it. */
class SetBuilderBacking(val map: MutableMap<Any?, Any?> = LinkedHashMap()) {
    /**
     * Only build() sets it, and nothing here clears it.
     */
    var frozen = false
        private set
    val size: Int get() = map.size
    fun build() {
        frozen = true
    }
}
