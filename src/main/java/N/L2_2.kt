package N

import R.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** R8's merged holder of material3's Text, as the Java renderers call it (text; the rest default). */
object L2_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose(changed) { Text(text) }
}
