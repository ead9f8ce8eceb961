/*
 * Renders an account-editing screen as a composable function object that takes the surrounding
 * padding. It draws an avatar, a card of rows for nickname, phone, WeChat, QQ and password, and a
 * logout button, stacked top to bottom. Everything shown is read from `viewModel.getUser()` during
 * composition, and the avatar prefers a bitmap held in `viewModel.avatarBitmap` over the stored
 * URL. The caller-owned `sheetVisible` state links the pencil button to the bottom sheet: the
 * pencil sets it to true, and dismissing the sheet sets it back to false. Clicks are handed to
 * `ActionRunner` or `AccountBindAction` with an integer that picks the action.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PhoneIphone
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.counter.ui3.AvatarImage
import app.counter.widgets.SpaceDivider
import app.counter.widgets.boxShadow
import app.counter.widgets.clipWithShadow
import com.mimetra.app.counter.R
import kotlinx.coroutines.launch

class UserEditContent2(
    private val viewModel: AccountViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val boundCount: Int,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Only `.value` of this holder is read, and only when the user has an avatar.
        val avatarBitmap = viewModel.avatarBitmap
        // The padding passed in is applied first, and the fixed 16/36 dp insets are added inside
        // it. Avatar, card and button are then spaced 36 dp apart.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding)
                .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(36.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `BottomEnd` alignment places the pencil button over the bottom-right corner of the
            // 96 dp avatar.
            Box(
                modifier = Modifier.boxShadow(96.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // There are three outcomes. With no user or no avatar, the default drawable is
                // shown. With an avatar and a loaded bitmap, the bitmap is shown. Otherwise the
                // avatar URL is loaded.
                if(viewModel.getUser()?.avatar == null) {
                    Image(
                        painter = painterResource(R.drawable.default_author),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(96.dp)
                            .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                            .clip(CircleShape),
                    )
                }else {
                    // `Image` returns `Unit`, so the `let` result is non-null whenever a bitmap
                    // exists. The `?:` branch therefore runs only when `avatarBitmap.value` is
                    // null.
                    avatarBitmap.value?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(96.dp)
                                .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                                .clip(CircleShape)
                        )
                    } ?: AvatarImage(
                        url = viewModel.getUser()!!.avatar,
                        modifier = Modifier.size(96.dp).border(2.dp, MaterialTheme.colorScheme.surface, CircleShape).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }

                // 铅笔图标
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .clickable { sheetVisible.value = true }
                        .padding(6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Clicking the surrounding box sets `sheetVisible`, which the check at the end
                    // of `invoke` reads to open the bottom sheet.
                    Icon(
                        painter = painterResource(R.drawable.pencil),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // This card holds all the account rows, with an 8 dp shadowed corner radius and a
            // surface background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .boxShadow(cornerRadius = 8.dp)
                    .clipWithShadow(8.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // 昵称
                val  nickName = viewModel.getUser()?.nickName ?: ""
                // With no user, the value shows as an empty string. This is the only row whose
                // `showRoot` is always true and whose corner text uses `onSurface` rather than
                // `outline`. Runner code 1 is used here, 2 for password and 0 for logout.
                EditItemRow.renderItem(
                    icon = Icons.Outlined.Badge,
                    label = "昵称：",
                    value = nickName,
                    cornerValueColor = MaterialTheme.colorScheme.onSurface,
                    cornerValueText = "修改",
                    showRoot = true,
                    onClick = ActionRunner(viewModel, 1)
                )
                SpaceDivider()

                // 手机号
                val  telephone =
                    if(viewModel.getUser()?.telephone != null){val p = viewModel.getUser()!!.telephone!!
                        // `find` is unanchored, so it masks the first run of 11 digits anywhere in
                        // the string. For example, "13812345678" becomes "138****5678".
                        // "+8613812345678" becomes "861****3456", and the trailing "78" is dropped
                        // because only groups are used. A number without 11 consecutive digits is
                        // shown as-is.
                        val match = Regex("(\\d{3})(\\d{4})(\\d{4})").find(p)
                        if (match != null) "${match.groupValues[1]}****${match.groupValues[3]}" else p
                    } else "未绑定"
                // A missing phone shows "未绑定" with corner text "绑定" and `showRoot` true. A bound
                // phone shows the masked number with "解绑".
                EditItemRow.renderItem(
                    icon = Icons.Outlined.PhoneIphone,
                    label = "手机：",
                    value = telephone,
                    cornerValueColor = MaterialTheme.colorScheme.outline,
                    cornerValueText = if(viewModel.getUser()?.telephone == null) "绑定" else "解绑",
                    showRoot = viewModel.getUser()?.telephone == null,
                    onClick = {viewModel.viewModelScope.launch {
                        // An unbound account is bound, a bound one unbound; boundCount is the
                        // number of bound accounts, which must not drop to none. The WeChat and QQ
                        // rows do the same.
                        AccountBindAction(viewModel, boundCount, 0)()
                    }}
                )
                SpaceDivider()

                // 微信
                val root = viewModel.getUser()?.wechatId == null
                EditItemRow.renderItem(
                    icon = R.drawable.wechat,
                    label = "微信：",
                    value = if(root) "未绑定" else "已绑定",
                    cornerValueColor = MaterialTheme.colorScheme.outline,
                    cornerValueText = if(root) "绑定" else "解绑",
                    showRoot = root,
                    onClick = {viewModel.viewModelScope.launch {
                        // The third argument selects the account type: 0 for phone, 1 for WeChat,
                        // 2 for QQ.
                        AccountBindAction(viewModel, boundCount, 1)()
                    }}
                )
                SpaceDivider()


                // QQ
                val r = viewModel.getUser()?.qqId == null
                EditItemRow.renderItem(
                    icon = R.drawable.qq,
                    label = "QQ：",
                    value = if(r) "未绑定" else "已绑定",
                    cornerValueColor = MaterialTheme.colorScheme.outline,
                    cornerValueText = if(r) "绑定" else "解绑",
                    showRoot = r,
                    onClick = {viewModel.viewModelScope.launch {
                        AccountBindAction(viewModel, boundCount, 2)()
                    }}
                )
                SpaceDivider()

                // 密码
                SpaceDivider()
                // `== true` makes a missing user or a null `isPassWord` read as "未设置". `showRoot`
                // below is true only when `isPassWord` is exactly false.
                val pw = viewModel.getUser()?.isPassWord == true
                EditItemRow.renderItem(
                    icon = Icons.Outlined.Lock,
                    label = "密码：",
                    value = if(pw) "已设置" else "未设置",
                    cornerValueColor = MaterialTheme.colorScheme.outline,
                    cornerValueText = if(pw) "修改" else "设置",
                    showRoot =viewModel.getUser()?.isPassWord == false,
                    onClick = ActionRunner(viewModel, 2)
                )
            }

            // As with the rows, the action runs in viewModelScope, so it keeps going after this
            // screen leaves composition.
            OutlinedButton(
                onClick = ActionRunner(viewModel, 0),
                modifier = Modifier.width(200.dp),
                content = { Text("退出登录", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge) },
            )
        }

        // The sheet exists only while `sheetVisible` is true. Dismissing it by swipe or scrim
        // resets the shared state, so the pencil can reopen it.
        if (sheetVisible.value) {
            // With no drag handle and `HiddenShape`, the sheet is drawn with square corners.
            ModalBottomSheet(
                onDismissRequest = { sheetVisible.value = false },
                dragHandle = null,
                shape = BottomSheetDefaults.HiddenShape,
            ) {
                // `SheetContent` receives the same state object, so it can read or change whether
                // the sheet stays open.
                SheetContent(viewModel, sheetVisible)
            }
        }
    }
}
