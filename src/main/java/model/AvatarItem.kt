/*
 * Lists the ten avatars a user can choose and maps a stored avatar id back to its drawable.
 */
package model

import com.cyrafen.secretsanta.R

/** An avatar the user can choose: its id (what the server keeps) and its picture. */
data class AvatarItem(val id: String, val res: Int) {
    companion object {
        /**
         * Ids come from list position, with index 0 giving "avatar_1", so reordering this list
         * changes which picture a stored id shows.
         */
        val all = listOf(
            R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5,
            R.drawable.avatar_6, R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9, R.drawable.avatar_10,
        ).mapIndexed { index, res -> AvatarItem("avatar_${index + 1}", res) }

        /** The picture of an avatar id, the first one's for an unknown id. */
        fun resOf(id: String?) = all.firstOrNull { it.id == id }?.res ?: all.first().res
    }
}
