package c6

import java.util.Random
import random.RandomSource

/** R8's name for the default random: one shared java.util.Random. */
class c_2 : RandomSource() {
    private val random = Random()

    override fun getRandom(): Random = random
}

/** R8's name for the fallback platform random: a java.util.Random per thread. */
class b_2 : RandomSource() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }

    override fun getRandom(): Random = implStorage.get()!!
}
