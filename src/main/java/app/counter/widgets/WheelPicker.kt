/*
 * Builds a wheel picker from any item type by converting the items to strings and delegating to
 * WheelPickerContent.
 */
package app.counter.widgets

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text

var cachedSize: Long = 0

@Composable
fun <T> WheelPicker(
	modifier: Modifier, state: WheelPickerState, items: List<T>,
	isLunar: Boolean, initialValue: Int,
	onValueChanged: (Int) -> Unit,
	label: (T, Boolean) -> String) {

	BoxWithConstraints(modifier, propagateMinConstraints = true) {
		// Labels are rebuilt on each recomposition, and each is drawn as plain Text in the colour
		// it is given.
		WheelPickerContent(items.map { label(it, isLunar) }, initialValue, onValueChanged, false, state) { text, color -> Text(text, color = color) }
	}
}
