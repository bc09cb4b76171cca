package C6

/** R8's merged Function0 lambdas; id 23 is the dialog's empty onDismiss. */
class q_2(private val id: Int) : () -> Unit {
    override fun invoke() = Unit
}
