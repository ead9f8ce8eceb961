/*
 * Draws the unit chooser placed in a text field's trailing slot: a divider, the current unit label
 * with a drop-down arrow, and a DropMenu whose open flag is the shared showMenu state. The object
 * is a composable function value, and callers may build a fresh instance on every composition. The
 * remember calls in invoke() are tied to their call position, so the shown label and the handlers
 * survive that rebuilding. Menu entries are supplied by DateLambda, which receives content0, the
 * label state, selectedUnit, the field text and showMenu.
 */
package app.counter.bridge

import app.counter.calendar.CalendarDate
import app.counter.ui.StateSetter
import app.counter.widgets.verticalDivider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class InputDateContent(
    private val content0: (Int, String) -> Unit,
    private val showMenu: MutableState<Boolean>,
    private val active: Boolean,
    private val selectedUnit: MutableIntState,
    private val result: MutableState<String>
) :
    @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {



        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            verticalDivider()

            // This holds only the shown unit label, starting at 天, and is kept apart from
            // selectedUnit; it is handed to DateLambda below.
            val selected = remember { mutableStateOf("天") }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {

                // Both StateSetter handlers are remembered without keys, so they stay bound to the
                // showMenu instance seen at first composition.
                Row(
                    modifier = Modifier
                        .clickable(onClick = remember { StateSetter(showMenu, 8) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A true active flag gives tertiaryContainer, otherwise primaryContainer.
                    Text(
                        text = selected.value,
                        color = if (active) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primaryContainer,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Icon(Icons.Outlined.ArrowDropDown, null)
                }
                DropMenu(
                    showMenu.value,
                    remember { StateSetter(showMenu, 9) },
                    remember(content0) {
                        // The DateLambda is rebuilt only when content0 changes identity; otherwise
                        // the first instance, with its captured states, is reused.
                        DateLambda(
                            this@InputDateContent.content0,
                            selected,
                            selectedUnit,
                            result, showMenu
                        )
                    }
                )
            }

        }

    }
}
