@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// R8's names in this package, as the app's lowered code calls them: size, height, fillMaxWidth,
// offset and the box scope.

object c_2 {
    fun k(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun c(modifier: Modifier, height: Int) = modifier.height(height.dp)
    val a: Modifier = Modifier.fillMaxWidth()
}

object b_2 {
    fun e(modifier: Modifier, x: Float, y: Float) = modifier.offset(x.dp, y.dp)
}

internal object a_2 {
    val a: BoxScope = BoxScopeInstance
}

/** BoxScope.align */
fun BoxScope.a(modifier: Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }
