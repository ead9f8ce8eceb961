/*
 * Pops the owner's navigation back stack; navController must be non-null, or the `!!` throws.
 */
package app.counter.ui2

import kotlinx.coroutines.CoroutineScope

internal class PopBackStackCoroutine(private val owner: EventScreenShot) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.navController!!.popBackStack()
    }
}
