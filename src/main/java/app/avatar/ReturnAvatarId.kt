/*
 * Result event carrying the confirmed avatar id out of the view model.
 */
package app.avatar

data class ReturnAvatarId(val id: String)
