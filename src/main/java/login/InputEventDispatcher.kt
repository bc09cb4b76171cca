/*
 * Forwards one input value to the view model as SetFirstName for kind 0, SetLastName for kind 1,
 * or SetAgreed otherwise; the value must be a String or a Boolean to match.
 */
package login

internal class InputEventDispatcher(private val viewModel: LoginNameViewModel, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.onEvent(SetFirstName(value as String))
            1 -> viewModel.onEvent(SetLastName(value as String))
            else -> viewModel.onEvent(SetAgreed(value as Boolean))
        }
    }
}
