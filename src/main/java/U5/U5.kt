package U5

/** R8's name for the platform's SDK version, read by reflection (null off Android). */
object a_2 {
    @JvmField
    val a: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null) }.getOrNull()
}
