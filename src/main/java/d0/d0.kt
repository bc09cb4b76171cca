@file:Suppress("FunctionName")

package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// R8's names for androidx.compose.ui: Modifier, its companion, Alignment and Modifier.Node.

typealias q_2 = Modifier
typealias p_2 = Modifier.Node

object n_2 {
    val b: Modifier = Modifier
}

object b_2 {
    val b = Alignment.TopStart
    val f = Alignment.Center
    val i = Alignment.BottomCenter
    val l = Alignment.CenterVertically
}

object a_2 {
    /** Composer.materializeModifier */
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Modifier.then */
fun Modifier.l(other: Modifier): Modifier = then(other)

/** Modifier.Node's node and isAttached */
val Modifier.Node.b: Modifier.Node get() = node
val Modifier.Node.n: Boolean get() = isAttached
