@file:JvmName("EntryKt")
@file:JvmMultifileClass

package app.counter.ui3

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

// The nav controller of the outer graph; Entry provides it (as LocalNavController in its compiled form).
val LocalEntryViewModel = compositionLocalOf<NavHostController> { error("No NavHostController provided") }
