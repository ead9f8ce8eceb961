/*
 * Builds the avatar-picker sheet body and the title-bar overflow menu of the user edit page.
 * SheetContent passes the same viewModel and selectedState to an AvatarUploadAction on each tile
 * tap; only the integer argument differs. TitleBarActions reads and writes menuExpanded: the
 * button opens the menu, dismissal closes it, and UserEditMenuItems fills it with a single item.
 * UserEditSheetContent wraps TitleBarActions as a plain Function3 over RowScope, Composer and the
 * changed flags, so it can be passed where such a function is expected.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.widgets.roundedClip as rounded
import app.counter.widgets.boxShadow
import app.counter.widgets.spaceDivider

/**
 * Sheet body with two 60dp tiles. Each one starts AvatarUploadAction (0 camera, 1 gallery) with
 * selectedState.
 */
@Composable
internal fun ColumnScope.SheetContent(
    viewModel: UserEditContent,
    selectedState: MutableState<Boolean>,
) {
//            内容
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "请选择",
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        spaceDivider()
        // The two tiles sit centred with a 40dp gap, and the bottom padding mirrors the title's
        // top padding.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifier order matters: clipping comes before background and clickable, so the
            // fill and the touch area both follow the rounded 16f corners.
            Column(
                modifier = Modifier
                    .size(60.dp)
                    .boxShadow(16.dp)
                    .rounded(16f)
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable(
                        onClick = {
                            AvatarUploadAction(viewModel, selectedState, 0).invoke()
                        }),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    Icons.Outlined.CameraAlt,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                Text(
                    text = "拍照",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // This tile is the first one with tertiaryContainer as its fill and 1 in place of 0.
            Column(
                modifier = Modifier
                    .size(60.dp)
                    .boxShadow(16.dp)
                    .rounded(16f)
                    .background(MaterialTheme.colorScheme.tertiaryContainer)
                    .clickable(
                        onClick = {
                            AvatarUploadAction(viewModel, selectedState, 1).invoke()
                        }),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    Icons.Outlined.PhotoLibrary,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                Text(
                    text = "相册",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}

// 标题栏右侧的菜单按钮及下拉菜单
@Composable
internal fun RowScope.TitleBarActions(
    menuExpanded: MutableState<Boolean>,
    viewModel: UserEditContent,
) {
    Column {
        // Opening only sets the shared state, and the DropdownMenu below reads that state.
        IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Outlined.MoreVert, contentDescription = null)
        }
        // Because expanded reads menuExpanded.value, changing the state recomposes the menu open
        // or closed; onDismissRequest is the only path here that sets it back to false.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false }
        ) {
            UserEditMenuItems(viewModel)
        }
    }
}

/** The user page's overflow menu: deregister the account. */
@Composable
internal fun ColumnScope.UserEditMenuItems(viewModel: UserEditContent) {
    // The ActionRunner instance itself is the click handler, built from viewModel and 3.
    DropdownMenuItem(text = { Text("注销账号") }, onClick = ActionRunner(viewModel, 3))
}

/** The title bar's actions slot (menu button and its menu), as ComposeLambda2 builds it. */
class UserEditSheetContent(
    private val menuExpanded: MutableState<Boolean>,
    private val viewModel: UserEditContent,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Kept as a composable lambda so that invoke can call it with an explicit composer and changed
     * flags.
     */
    private val actions: @Composable RowScope.() -> Unit = { TitleBarActions(menuExpanded, viewModel) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (actions as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed).let { }
}
