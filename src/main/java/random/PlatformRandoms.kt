/*
 * Supplies a java.util.Random to RandomSource in three ways: one shared instance, one per thread
 * through ThreadLocal, or ThreadLocalRandom. It also reads the Android SDK level by reflection.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** The default random: one shared java.util.Random. */
class DefaultRandom : RandomSource() {
    private val random = Random()

    override fun getRandom(): Random = random
}

/** The fallback platform random: a java.util.Random per thread. */
class FallbackThreadLocalRandom : RandomSource() {
    private val implStorage = object : ThreadLocal<Random>() {
        // A thread's first get creates its own Random, so threads never share one generator.
        override fun initialValue() = Random()
    }

    override fun getRandom(): Random = implStorage.get()!!
}

/** The platform random of JDK 8 and later: ThreadLocalRandom. */
class PlatformThreadLocalRandom : RandomSource() {
    /**
     * current() is fetched on every call because it belongs to the calling thread.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}

/** The platform's SDK version, read by reflection (null off Android). */
object PlatformVersion {
    /**
     * SDK_INT is static, hence getInt(null). Any reflection failure becomes null, and the value is
     * read once, when PlatformVersion loads.
     */
    @JvmField
    val sdkInt: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null) }.getOrNull()
}
