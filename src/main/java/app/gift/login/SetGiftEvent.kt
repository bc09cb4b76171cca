/*
 * Event carrying new gift text; equality and hash depend only on gift, so two events with the same
 * text compare equal.
 */
package app.gift.login

class SetGiftEvent(val gift: String) : LoginGiftEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetGiftEvent) return false

        if (gift != other.gift) return false

        return true
    }

    override fun hashCode(): Int = gift.hashCode()

    override fun toString(): String = "SetGift(gift=$gift)"
}
