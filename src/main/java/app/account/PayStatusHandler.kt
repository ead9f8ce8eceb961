/*
 * Packs two lambdas into one class, chosen by kind. Kind 0 resumes a suspended Boolean?
 * continuation from a payment status string. Any other kind draws the captured string as a Text
 * composable, using the given Composer and flags.
 */
package app.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PayStatusHandler : Function2<Any, Any, Unit> {
    private val captured: Any
    private val kind: Int

    constructor(captured: Any, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(first: Any, second: Any) = when (kind) {
        0 -> {
            val cont = captured as Continuation<Boolean?>
            // "9000" resumes true, "8000" or "6004" resume null, and any other code resumes false.
            // Invoking twice on the same continuation throws IllegalStateException.
            when (first as String) {
                "9000" -> cont.resume(true)
                "8000", "6004" -> cont.resume(null)
                else -> cont.resume(false)
            }
        }
        else -> { val item = captured as String
            val label: @Composable () -> Unit = { Text(item) }
            (label as (Composer, Int) -> Unit)(first as Composer, (second as Number).toInt())
        }
    }
}
