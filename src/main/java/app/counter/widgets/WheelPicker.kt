package app.counter.widgets

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

var cachedSize: Long = 0

@Composable
fun <T> WheelPicker(
	modifier: Modifier, orientation: WheelPickerState, data: List<T>,
	wrap: Boolean, initialIndex: Int,
	onSelect: (Int) -> Unit,
	content: @Composable (T, Color) -> Unit) {

	// The minimum constraints are passed down, so the wheel fills at least the space given here.
	BoxWithConstraints(modifier, propagateMinConstraints = true) {
		WheelPickerContent(data, initialIndex, onSelect, wrap, orientation, content)
	}
}
