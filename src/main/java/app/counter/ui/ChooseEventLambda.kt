/*
 * A three-argument composable body whose kind decides what it draws. Kind 0 draws the confirm
 * button for the ticked events, and any other kind draws the event list padded by the first
 * argument. Both hand event and bgName to remembered lambdas of kind 1.
 */
package app.counter.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChooseEventLambda(
    private val event: ChooseEvent,
    private val bgName: String?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val modifier = Modifier.padding(24.dp).fillMaxWidth()
                val elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
                val shape = RoundedCornerShape(8.dp)
                // Keyed on event and bgName, so the click handler is rebuilt only when one of them
                // changes.
                val onClick = remember(event, bgName) {
                    ClickLambda(1, event, bgName)
                }
                Button(
                    onClick = onClick,
                    modifier = modifier,
                    enabled = event.selectedEventIds.isNotEmpty(),
                    shape = shape,
                    elevation = elevation,
                    content = EventComposables.eventContentLambda
                )
            }
            else -> {
                // p1 must be a PaddingValues; null or any other type makes the cast throw.
                val padding = p1 as PaddingValues
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    content = remember(event, bgName) { MultiLambda(1, event, bgName) }
                )
            }
        }
    }
}
