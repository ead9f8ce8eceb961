package app.counter.ui

/**
 * MultiLambda's kinds 6 (screenshot view factory: Context -> View), 7 (VIP-gated toggle: Boolean)
 * and 12 (4x1 widget pick: Event?) typed as the callback each caller passes it for.
 */
@Suppress("UNCHECKED_CAST")
class SheetContentLambda<in P, out R>(kind: Int, capture: Any?, extra: Any?) : (P) -> R {
    private val body = MultiLambda(kind, capture, extra)

    override fun invoke(input: P): R = body(input) as R
}
