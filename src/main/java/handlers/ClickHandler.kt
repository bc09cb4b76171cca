/*
 * Dispatches a grid or list cell's click by kind. target and item must have the types that the
 * kind casts them to, or the cast throws ClassCastException.
 */
package handlers

import app.avatar.AvatarViewModel
import app.avatar.SelectAvatar
import model.AvatarItem
import picker.PickerViewModel

/** A cell's click: select the avatar (1), pick a list entry (2), pick the sign-up avatar (3). */
class ClickHandler(private val kind: Int, private val target: Any, private val item: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (target as AvatarViewModel).onAction(SelectAvatar((item as AvatarItem).id))
            // For kind 2, target is any one-argument function, and its result is dropped.
            2 -> (target as (Any?) -> Any?)(item)
            else -> (target as PickerViewModel).select((item as AvatarItem).id)
        }
    }
}
