/*
 * Draws two kinds of dialog. CommonDialog renders any DialogItem in a Material alert dialog. It
 * reads only the item's flags, texts and Content, and routes button presses and dismiss requests
 * back to confirm() and cancel(). WaitingDialog shows a spinner with a message the user cannot
 * dismiss.
 */
@file:JvmName("DialogsKt")

package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommonDialog(dialog: DialogItem) {
    // Back presses and outside taps reach cancel() only when the item enables them; both flags
    // default to false in DialogItem.
    BasicAlertDialog(
        onDismissRequest = dialog::cancel,
        properties = DialogProperties(
            dismissOnBackPress = dialog.isDismissOnBackPress,
            dismissOnClickOutside = dialog.isDismissOnClickOutside,
        ),
    ) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .wrapContentSize(),
            shape = RoundedCornerShape(18.dp)
        ) {
            // widthIn caps the body at 560dp on wide screens, while the Surface's 8dp side padding
            // keeps it off the edges of narrow ones.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp, horizontal = 8.dp)
                    .widthIn(max = 560.dp),
            ) {
                // The body gets the surrounding content colour at 87% alpha. It is provided only
                // around Content(), so the title and buttons keep their own colours.
                val color =
                    LocalContentColor.current.copy(0.87f)

                // Holds the default alert-dialog title colour, used only by the title Text.
                val textStyle = AlertDialogDefaults.titleContentColor

                if (!dialog.isTitleHidden) {
                    Text(
                        dialog.title,
                        Modifier.padding(12.dp),
                        color = textStyle,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }

                CompositionLocalProvider(LocalContentColor provides color) {
                    with(dialog) { Content() }
                }

                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 3.dp, vertical = 3.dp)
                        .fillMaxWidth()
                ) {
                    val positiveText = dialog.positiveText
                    // The positive button appears whenever a label is set.
                    if (positiveText != null) {
                        Button(dialog::confirm) {
                            Text(positiveText)
                        }
                    }

                    val negativeText = dialog.negativeText
                    // The negative button needs both a label and isCancelable. An item left at the
                    // default isCancelable of false shows no cancel button even with negativeText
                    // set. With End arrangement, the positive button sits left of the negative
                    // one.
                    if (dialog.isCancelable && negativeText != null) {
                        OutlinedButton(onClick = dialog::cancel) {
                            Text(negativeText)
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun WaitingDialog(text: String) {
    // onDismissRequest does nothing, and back presses and outside taps are off. The dialog stays
    // until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Box(
            Modifier
                .background(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.shapes.large
                )
                .padding(all = 24.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                CircularProgressIndicator()
                Text(text)
            }
        }
    }
}
