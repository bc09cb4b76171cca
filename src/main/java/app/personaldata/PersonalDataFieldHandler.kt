/*
 * String callback that turns a field edit into a view-model action, and kind picks which one.
 */
package app.personaldata

class PersonalDataFieldHandler(val presenter: PersonalDataViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                SetFirstNameAction(value).let(presenter::handleAction)
            }
            1 -> {
                SetLastNameAction(value).let(presenter::handleAction)
            }
            else -> {
                SetGiftAction(value).let(presenter::handleAction)
            }
        }
    }

}
