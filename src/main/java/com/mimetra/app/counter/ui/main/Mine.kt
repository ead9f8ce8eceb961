/*
 * Renders a profile page that shows the current user's details or a sign-in prompt, followed by a
 * single entry for ad-free status. Content builds a header with a painted background, a
 * drawer-opening top bar and UserInfo, then a list holding one ActionItem. Each user check reads
 * through getUser. Every ad-free or sign-in action calls goAdFree, which opens the AdFree page for
 * a signed-in, non-anonymous user and starts login otherwise. Login and logout run in
 * viewModelScope, so they keep running after the composable leaves the screen.
 */
package com.mimetra.app.counter.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.material.icons.outlined.Beenhere
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.DisabledByDefault
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.isAnonymous
import com.mimetra.app.counter.ui.Page
import com.mimetra.app.counter.ui.others.AdFree
import common.PageTop
import common.gradientBackground
import common.shadowEffect
import image.RemoteImage
import kotlinx.coroutines.launch
import locals.LocalNavLeftDrawerState
import repository.BackgroundRepository
import repository.DialogRepo
import repository.UserRepo
import repository.VersionRepository

/**
 * Page for the current user's account. userRepo supplies the current user, login, logout and
 * isAdFree. versionRepo is refreshed once each time Content enters composition.
 */
class Mine(
    private val userRepo: UserRepo,
    private val versionRepo: VersionRepository,
    private val dialogRepo: DialogRepo,
    private val backgroundRepo: BackgroundRepository
) : Page(){
    private val userRepoState = userRepo.state
    private val userInfoState = userRepoState.userInfo

    /**
     * Asks for a transparent status bar, paired with true, so the painted header background can
     * sit under the status bar. Page decides how the pair is applied.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Pair(Color.Transparent, true)

    @Composable
    override fun Content() {
        // Stays null until the launched effect below finishes. It then holds the user's ad-free
        // expiry as text, or an empty string when there is no user. The click handlers only check
        // that it is non-null, so taps made before the effect completes do nothing.
        var data = remember { mutableStateOf<String?>(null) }
        // Runs once each time Content enters composition. updateDate is awaited before data is
        // set, so a slow updateDate delays enabling the action row, and if it throws, data stays
        // null.
        LaunchedEffect(Unit) {
            versionRepo.updateDate()
            // Only whether the result is null matters later; the text itself is never read on this
            // page.
            data.value = getUser()?.let {
                it.noAdsExpireTime.toString()
            } ?: ""
        }

        // Drawer state comes from a composition local that must be provided by a screen higher up.
        val drawerState = LocalNavLeftDrawerState.current
        // Scope tied to this composition. The menu button opens the drawer inside it.
        val scope = rememberCoroutineScope()
        // remaining ad-free time in hours
        val adFreeDay = ((getUser()?.noAdsExpireTime ?: 0L) - System.currentTimeMillis()) / 3600000
        // Screen layout: the header column on top, then the scrolling list of actions beneath it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header image is cropped to fill the width behind both the top bar and UserInfo.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .paint(painterResource(R.drawable.mine_top_bg), contentScale = ContentScale.Crop),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back slot is given a menu icon that opens the navigation drawer; the actions
                // slot is left empty.
                PageTop("", showBack = true,
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Outlined.Menu, contentDescription = null)
                        }
                    },
                    actions = {
                    })
                UserInfo()

            }



            // Holds a single item, so the list scrolls only if that row outgrows the space below
            // the header.
            LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(top = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {


                item {
                    // With no user at all, the row shows the promotional title. With any user,
                    // including an anonymous one, it shows the other title. Both branches share
                    // the same click handling and trailing label.
                    if (getUser() == null){
                        ActionItem(
                            Icons.Outlined.Beenhere,
                            "免广告，享有多样服务",
                            {
                                // Ignored until data is loaded. goAdFree then chooses between
                                // starting login and navigating to AdFree.
                                data.value?.let {
                                    goAdFree()
                                }
                            },
                            {
                                // Shown only while at least one whole hour remains. adFreeDay uses
                                // integer division, so an expiry 90 minutes ahead gives 5,400,000
                                // / 3,600,000 = 1 and the label shows 1. An expiry 30 minutes
                                // ahead gives 0, and the row shows the error-colored ads-on text.
                                // With no user the base is 0, so the value is far below zero and
                                // the ads-on text appears.
                                Text(if (adFreeDay > 0){
                                        "剩余免广告时间：${adFreeDay}小时"
                                    } else {
                                        "广告已开启"
                                    },  color =
                                    if (adFreeDay > 0) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.labelSmall)
                            })
                    } else {
                        // Branch for any non-null user. The trailing label is computed exactly as
                        // in the branch above.
                        ActionItem(
                            Icons.Outlined.Beenhere,
                            "关闭广告",
                            {
                                data.value?.let {
                                    goAdFree()
                                }
                            },
                            {
                                Text(if (adFreeDay > 0){
                                        "剩余免广告时间：${adFreeDay}小时"
                                    } else {
                                        "广告已开启"
                                    },  color =
                                    if (adFreeDay > 0) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.labelSmall)
                            })
                    }
                }

            }
        }

    }

    /**
     * Full-width row with a leading icon, a title and a trailing slot. When exContent is absent,
     * the trailing slot shows a chevron.
     */
    @Composable
    fun ActionItem(
        icon:Any?,
        title: String,
        onClick: (() -> Unit)? = null,
        exContent: (@Composable () -> Unit)? = null)
    {
        // Background is applied before clickable and padding after it, so the touch area and
        // ripple cover the padded region as well. A null onClick leaves the row clickable but
        // doing nothing.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick?.invoke() }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
        ){
            // An ImageVector is drawn at its own size. Any other value is treated as a drawable
            // resource id and drawn at 24dp.
            if (icon is ImageVector) {
                Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // The icon must be an Int resource id here; a null or other type fails this cast.
                Icon(painterResource(icon as Int), null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // weight(1f) lets the title take the free width, pushing the trailing content to the
            // row's end.
            Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium)
            // Supplied content replaces the chevron rather than appearing beside it.
            if (exContent != null){
                exContent()
            } else {
                Icon(Icons.Outlined.ChevronRight, contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    tint = MaterialTheme.colorScheme.outline)
            }
        }
    }

    /**
     * Header block below the top bar. It shows a sign-in prompt or the signed-in user's avatar,
     * name, ad-free badge and account buttons.
     */
    @Composable
    fun UserInfo(){
        val user = getUser()
        // An anonymous user gets the same prompt as having no user.
        if (user == null || user.isAnonymous){
            // The gradient goes from transparent to solid surface within the first 5% of the
            // height, so the header image shows only along the top edge.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .gradientBackground(
                        0f to MaterialTheme.colorScheme.surface.copy(alpha = 0f),
                        0.05f to MaterialTheme.colorScheme.surface,
                        1f to MaterialTheme.colorScheme.surface
                    )
                    .padding(top = 24.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Outlined.Report,
                        null,
                        tint = MaterialTheme.colorScheme.outline
                    )
                    Text(
                        "",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Outlined.Backup,
                        null,
                        tint = MaterialTheme.colorScheme.outline
                    )
                    Text(
                        "登录后可同步事件到云端，跨设备使用",
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Box(modifier = Modifier.height(16.dp))
                // In this branch the user is null or anonymous, so goAdFree starts login instead
                // of navigating.
                Button(
                    { goAdFree() },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
                ){
                    Text("登录")
                }
                Text(
                    "支持微信/QQ/手机号一键登录",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        } else {
            // A longer fade, reaching solid surface at 40% of the height, lets more of the header
            // image show behind the avatar.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .gradientBackground(
                        0f to MaterialTheme.colorScheme.surface.copy(alpha = 0f),
                        0.4f to MaterialTheme.colorScheme.surface
                    )
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A missing avatar URL falls back to a bundled drawable. Both images share the
                // 96dp size, surface-colored circular border, shadow and circular clip.
                if (user.avatar != null) {
                    RemoteImage(
                        user.avatar,
                        Modifier.size(96.dp)
                            .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                            .shadowEffect(96.dp)
                            .clip(CircleShape),
                        ContentScale.Crop
                    )
                } else {
                    // default avatar
                    Image(
                        painterResource(R.drawable.ic_perm_identity), null,
                        modifier = Modifier.size(96.dp)
                            .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                            .shadowEffect(96.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back to the username when no nickname is set.
                    Text(
                        user.nickName ?: user.username,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Badge whose color and icon follow isAdFree, which is read again on each
                    // recomposition. Tapping it opens the AdFree page, since the user here is
                    // signed in and not anonymous.
                    Row(
                        modifier = Modifier.clickable { goAdFree() }
                            .background(
                                if (userRepo.isAdFree()) MaterialTheme.colorScheme.tertiaryContainer
                                else MaterialTheme.colorScheme.outlineVariant,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            if (userRepo.isAdFree()) Icons.Outlined.Beenhere else Icons.Outlined.DisabledByDefault,
                            null,
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onTertiary
                        )
                        Text(
                            "",
                            color = MaterialTheme.colorScheme.onTertiary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Logout runs in viewModelScope, so it is not cancelled if this composable
                    // leaves composition when the user changes.
                    Button(
                        { viewModelScope.launch { userRepo.logout() } },
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.outlineVariant)
                    ){
                        Text("退出登录")
                    }
                    // Chevron shortcut to the AdFree page by way of goAdFree.
                    IconButton(
                        { goAdFree() },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant,
                            contentColor = MaterialTheme.colorScheme.outline
                        )
                    ) {
                        Icon(Icons.Outlined.ChevronRight, null)
                    }
                }
            }
        }
    }
    /**
     * Reads the repository's current user at the moment of the call. Content, UserInfo and
     * goAdFree each call it separately, and each call reads afresh.
     */
    fun getUser() : User? {
        return userRepo.currentUser.value
    }

    /**
     * Single entry point for ad-free actions. It navigates to AdFree only for a non-null,
     * non-anonymous user.
     */
    fun goAdFree() {
        if (getUser() != null && !getUser()!!.isAnonymous){
            navController.navigate(AdFree)
        } else {
            // Any other case, no user or an anonymous one, starts login in viewModelScope instead
            // of navigating.
            viewModelScope.launch {
                userRepo.login()
            }
        }
    }
}
