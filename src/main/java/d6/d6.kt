package d6

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

/** R8's name for the platform random of JDK 8 and later: ThreadLocalRandom. */
class a_2 : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
