package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Scope for `awaitPointerEventScope`.
 *
 * Provides functions that suspend and wait for pointer input events, together with the
 * [Density] that this scope provides.
 */
interface AwaitPointerEventScope : Density {
    /**
     * Wait for a [pointer event][PointerEvent] to occur during the pass specified by [pass].
     */
    suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /** The size of the pointer input node. */
    val size: IntSize

    /** The view configuration of the current content. */
    val viewConfiguration: ViewConfiguration

    /** The pointer event currently being handled. */
    val currentEvent: PointerEvent

    /** Extra touch area surrounding the pointer input node. */
    val extendedTouchPadding: Size
        get() = Size.Zero

    /**
     * Runs [block] with a timeout of [timeMillis] milliseconds, returning `null` if the time runs
     * out. By default [block] runs without a time limit.
     */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        block()

    /**
     * Runs [block] with a timeout of [timeMillis] milliseconds, failing if the time runs out.
     * By default [block] runs without a time limit.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
        block()
}
