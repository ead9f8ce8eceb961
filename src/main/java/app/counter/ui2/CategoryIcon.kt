/*
 * A suspending block that passes the view model a CommentDialog built from the view model and the
 * event state, then waits until awaitItem returns.
 */
package app.counter.ui2

import androidx.compose.runtime.MutableState
import app.counter.ui.MultiLambda
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.CoroutineScope

class CategoryIcon(
    val source: PageViewModel,
    val state: MutableState<Event?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.awaitItem(CommentDialog(MultiLambda(5, source, state)))
    }
}
