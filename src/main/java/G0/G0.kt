package G0

import android.view.View
import android.view.autofill.AutofillId

/** R8's names: a view's autofill id, and the compat wrapper around it. */
class a_2(val id: AutofillId)

object f {
    fun a(view: View): AutofillId = view.autofillId
}
