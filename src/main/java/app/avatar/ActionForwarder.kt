package app.avatar

import login.NavigateToAvatar
import picker.ActionId

// One forwarder for three result types; variant picks which type is expected.
class ActionForwarder(
    private val callback: (String) -> Unit,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(action: Any) {
        // If variant doesn't match the action's runtime type, the cast throws; any variant other
        // than 0 or 1 expects NavigateToAvatar.
        when (variant) {
            0 -> callback.invoke((action as ReturnAvatarId).id)
            1 -> callback.invoke((action as ActionId).id)
            else -> callback.invoke((action as NavigateToAvatar).builderId)
        }
    }
}
