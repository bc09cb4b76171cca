package app.text

/** A whole amount as the screens show it: its digits. */
fun formatAmount(amount: Int): String = amount.toString()
