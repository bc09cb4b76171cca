/*
 * Each invoke calls removeGroup with the stored id and body, so repeated invokes resend both
 * unchanged.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody

class DeleteGroupCall(
    val repository: GroupRepository,
    val id: String,
    val body: RemoveGroupBody
) {
    suspend operator fun invoke() =
        repository.api.removeGroup(id, body)
}
