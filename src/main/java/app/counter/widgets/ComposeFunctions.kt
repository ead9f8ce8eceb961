/*
 * Holds five text renderers for picker items, each showing the given string in the given colour
 * with the theme's titleMedium style; all five draw the same way.
 */
package app.counter.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Item content for the date picker wheels
object ComposeFunctions {
	/**
	 * Being a composable lambda value, it can be passed straight to a picker as its item content.
	 */
	val Style1: @Composable (String, Color) -> Unit = { text, color ->
		Text(text = text, color = color, style = MaterialTheme.typography.titleMedium)
	}

	val Style2: @Composable (String, Color) -> Unit = { text, color ->
		Text(text = text, color = color, style = MaterialTheme.typography.titleMedium)
	}

	val Style3: @Composable (String, Color) -> Unit = { text, color ->
		Text(text = text, color = color, style = MaterialTheme.typography.titleMedium)
	}

	val Style4: @Composable (String, Color) -> Unit = { text, color ->
		Text(text = text, color = color, style = MaterialTheme.typography.titleMedium)
	}

	val Style5: @Composable (String, Color) -> Unit = { text, color ->
		Text(text = text, color = color, style = MaterialTheme.typography.titleMedium)
	}
}
