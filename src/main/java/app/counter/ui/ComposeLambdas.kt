/*
 * Holds reusable Compose content blocks in a singleton object, mostly lambdas with a RowScope
 * receiver for button or title bar content slots, plus one with a LazyGridItemScope receiver. They
 * are stored as vals, so each lambda is created once when the object initializes and is shared by
 * every caller. Colors and typography are read from MaterialTheme during composition, so they
 * follow whatever theme surrounds the caller. The at function builds a list of all 29 lambdas in
 * declaration order on every call and indexes it. An index outside 0 to 28 throws
 * IndexOutOfBoundsException, and reordering the list shifts the meaning of every later index.
 */
package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AddToHomeScreen
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 各页面按钮、标题栏等处使用的 Compose 内容 lambda。 */
object ComposeLambdas {

    /**
     * Shows an icon followed by the label "use for event", both in onPrimary, so the enclosing
     * button should have a primary background. The null content description leaves the text as the
     * only accessible label.
     */
    val bgEditUseForEventButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.CalendarToday, null, tint = MaterialTheme.colorScheme.onPrimary)
        Text("用于事件", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Same layout as the event variant, with a category icon and the label "use for category".
     */
    val bgEditUseForCategoryButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Category, null, tint = MaterialTheme.colorScheme.onPrimary)
        Text("用于分类", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Identical in content to bgPreviewDownloadButton, but it is a separate instance, so editing
     * one leaves the other unchanged.
     */
    val bgEditDownloadButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileDownload, null, tint = MaterialTheme.colorScheme.onPrimary)
        Text("下载", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Text only, in onPrimaryContainer, so it reads against a primaryContainer background rather
     * than a primary one.
     */
    val bgMarketFavoritesButton: @Composable RowScope.() -> Unit = {
        Text("我的收藏", color = MaterialTheme.colorScheme.onPrimaryContainer)
    }

    val bgPreviewUseNowButton: @Composable RowScope.() -> Unit = {
        Text("立即使用", color = MaterialTheme.colorScheme.onPrimaryContainer)
    }

    /**
     * Duplicates bgEditDownloadButton: icon, 8dp start padding on the label, and onPrimary with
     * titleMedium.
     */
    val bgPreviewDownloadButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.FileDownload, null, tint = MaterialTheme.colorScheme.onPrimary)
        Text("下载", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.titleMedium)
    }

    /**
     * Nests a Row inside the caller's RowScope. The 8dp spacedBy has no effect until a second
     * child is added next to the single Text.
     */
    val categoryBgSaveButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sets no color, so the text takes the content color that the enclosing button
            // provides.
            Text("保存", style = MaterialTheme.typography.labelLarge)
        }
    }

    /**
     * Same structure as categoryBgSaveButton. The two are kept as separate values.
     */
    val chooseEventSaveButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("保存", style = MaterialTheme.typography.labelLarge)
        }
    }

    /**
     * spacedBy with CenterHorizontally puts 8dp between the children and centers the pair when the
     * nested Row is wider than its content.
     */
    val categoryEditDeleteButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tinted onError, which assumes the button is filled with the error color.
            Icon(Icons.Outlined.DeleteForever, null, tint = MaterialTheme.colorScheme.onError)
            Text("删除", color = MaterialTheme.colorScheme.onError)
        }
    }

    /**
     * Mirrors the delete button's centered layout, with a check icon on onPrimary.
     */
    val categoryEditSaveButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Check, null, tint = MaterialTheme.colorScheme.onPrimary)
            Text("保存", color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /**
     * Icon plus the label "add category" with 8dp spacing from spacedBy instead of padding.
     */
    val categoryListAddButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Has no tint, so Icon falls back to the current LocalContentColor set by the
            // enclosing button.
            Icon(Icons.Outlined.Add, null)
            Text("新增分类", style = MaterialTheme.typography.labelLarge)
        }
    }

    /**
     * Sets no colors, so both children inherit the button's content color. The gap comes from
     * start padding on the text.
     */
    val eventDetailShowOnHomeScreenButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.AddToHomeScreen, null)
        Text("在桌面显示", modifier = Modifier.padding(start = 8.dp))
    }

    /**
     * Same content as categoryEditDeleteButton, duplicated for the event edit screen.
     */
    val eventEditDeleteButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.DeleteForever, null, tint = MaterialTheme.colorScheme.onError)
            Text("删除", color = MaterialTheme.colorScheme.onError)
        }
    }

    /**
     * Same content as categoryEditSaveButton.
     */
    val eventEditSaveButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Check, null, tint = MaterialTheme.colorScheme.onPrimary)
            Text("保存", color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /**
     * Share icon and label, both onPrimary, centered with an 8dp gap.
     */
    val eventListShareButton: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Share, null, tint = MaterialTheme.colorScheme.onPrimary)
            Text("分享", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelLarge)
        }
    }

    /**
     * Same single "login" label as phoneLoginButtonText. Only its position in at differs.
     */
    val loginButtonText: @Composable RowScope.() -> Unit = {
        Text("登录")
    }

    val phoneLoginButtonText: @Composable RowScope.() -> Unit = {
        Text("登录")
    }

    /**
     * Plain "reset password" text that inherits its color and style from the button.
     */
    val resetPasswordButtonText: @Composable RowScope.() -> Unit = {
        Text("重置密码")
    }

    /**
     * Placed directly in the caller's RowScope with no padding or spacing, so the icon-to-text gap
     * depends on the caller's horizontalArrangement.
     */
    val calendarPageAddEventButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Add, null, tint = MaterialTheme.colorScheme.onPrimary)
        Text("新增事件", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Has an empty body and emits nothing, so a grid item using it takes up its cell with no
     * visible content.
     */
    val calendarPageEmptyGridItem: @Composable LazyGridItemScope.() -> Unit = {
    }

    /**
     * The icon uses outline while the text uses onSurfaceVariant, which are two different color
     * roles. The label is offset 8dp by start padding.
     */
    val mineEditProfileButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Edit, null, tint = MaterialTheme.colorScheme.outline)
        Text("修改资料", modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Plain "log in now" text in the inherited content color.
     */
    val mineLoginNowButton: @Composable RowScope.() -> Unit = {
        Text("立即登录")
    }

    /**
     * Emits nothing, so the title bar slot stays blank.
     */
    val aboutTitleBarPlaceholder: @Composable RowScope.() -> Unit = {
    }

    /**
     * Uses onPrimaryContainer, for a button on primaryContainer.
     */
    val adFreeInviteButton: @Composable RowScope.() -> Unit = {
        Text("立即邀请", color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * The text is colored surfaceVariant rather than an on-color role.
     */
    val adFreeEnterInviteCodeButton: @Composable RowScope.() -> Unit = {
        Text("填写邀请码", color = MaterialTheme.colorScheme.surfaceVariant, style = MaterialTheme.typography.labelLarge)
    }


    /**
     * Plain "bind" label with inherited styling.
     */
    val bindPhoneButtonText: @Composable RowScope.() -> Unit = {
        Text("绑定")
    }

    /**
     * Empty, like aboutTitleBarPlaceholder.
     */
    val payTitleBarPlaceholder: @Composable RowScope.() -> Unit = {
    }

    /**
     * Empty, like the other title bar placeholders.
     */
    val questionTitleBarPlaceholder: @Composable RowScope.() -> Unit = {
    }

    /**
     * The "submit feedback" label in onPrimary with labelLarge, for a primary-filled button.
     */
    val submitFeedbackButton: @Composable RowScope.() -> Unit = {
        Text("提交反馈", color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelLarge)
    }

    /** The n-th label above, in order, for the compiled holders (their new ComposeLambdas(n)). */
    @JvmStatic
    fun at(n: Int): Any = listOf<Any>(
        bgEditUseForEventButton,
        bgEditUseForCategoryButton,
        bgEditDownloadButton,
        bgMarketFavoritesButton,
        bgPreviewUseNowButton,
        bgPreviewDownloadButton,
        categoryBgSaveButton,
        chooseEventSaveButton,
        categoryEditDeleteButton,
        categoryEditSaveButton,
        categoryListAddButton,
        eventDetailShowOnHomeScreenButton,
        eventEditDeleteButton,
        eventEditSaveButton,
        eventListShareButton,
        loginButtonText,
        phoneLoginButtonText,
        resetPasswordButtonText,
        calendarPageAddEventButton,
        calendarPageEmptyGridItem,
        mineEditProfileButton,
        mineLoginNowButton,
        aboutTitleBarPlaceholder,
        adFreeInviteButton,
        adFreeEnterInviteCodeButton,
        bindPhoneButtonText,
        payTitleBarPlaceholder,
        questionTitleBarPlaceholder,
        submitFeedbackButton,
    )[n]
}
