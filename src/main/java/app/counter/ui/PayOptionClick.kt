package app.counter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** A button's label: ActionButtonContent's download (selected) or share text for kind 1. */
@Composable
fun RowScope.PayOptionClick(selected: Boolean, kind: Int) = with(ActionButtonContent(selected, kind)) { Content() }
