/*
 * Function objects that supply a screen's Koin parameters, top bar and body. The kind chosen at
 * construction decides which title and which body are drawn.
 */
package screen

import app.compat.compose
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.avatar.ScreenContentLambda
import app.ui.components.AppBar
import com.cyrafen.secretsanta.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.ErrorContentLambda

/** Koin's parameters of a screen's view model: the group id. */
class ParametersFactory(private val value: Any?, private val kind: Int) : () -> ParametersHolder {
    /**
     * parametersOf wraps the single value, so the holder carries exactly one parameter.
     */
    override fun invoke() = parametersOf(value)
}

/** A lowered screen's top bar: the create form's (kind 1) or the result's (kind 3) title, and back. */
class TopBarContent(private val kind: Int, private val navigateBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose(changed) {
        // Any kind other than 1 shows the result title; both titles navigate up with navigateBack.
        AppBar(titleRes = if (kind == 1) R.string.create_group else R.string.group_result, onNavigateUp = navigateBack)
    }
}

/** A lowered screen's body: the create form (kind 1: view model, state) or the result (kind 4: state, context). */
class BodyContent(private val first: Any?, private val second: Any?, private val kind: Int) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Kind 1 expects first to be the view model and second a MutableState; every other kind treats
     * first as a State.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = if (kind == 1) {
        // The lambda is built and then called at once with the same padding, composer and changed
        // flags.
        ScreenContentLambda(second as MutableState<*>, first!!, 1)(padding, composer, changed)
    } else {
        // ErrorContentLambda receives only the padding, and it runs inside compose with these
        // changed flags.
        composer.compose(changed) { ErrorContentLambda(first as State<*>, 1)(padding) }
    }
}
