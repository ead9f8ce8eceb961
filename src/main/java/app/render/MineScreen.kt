package app.render

import app.counter.event.routeOf
import app.ui.login.LoginViewModel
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
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Report
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Widgets
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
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
import app.account.AdFreeScreen
import app.account.InviteCodeDialog
import app.account.MinePageDialog
import app.counter.auth.AccountManager
import app.counter.auth.BackgroundRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import app.counter.auth.VersionRepository
import app.counter.auth.WidgetRefresher
import app.counter.event.MarketLauncher
import app.counter.event.GalleryUtil
import app.counter.ui3.AvatarImage
import app.counter.ui3.DrawerItems
import app.counter.ui3.PageViewModel
import app.counter.widgets.TitleBar
import app.counter.widgets.verticalGradientBackground
import app.counter.widgets.softShadow
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.isAnonymous
import kotlinx.coroutines.launch

/**
 * A page of the app's navigation that draws the "我的" screen: a header with the title bar and the
 * account card, then a lazy list of cards and settings; it also holds the suspend actions (cloud
 * sync, invite code, rating, feedback) that those list entries can call.
 */
class MineScreen(
    val userRepo: AccountManager,
    val versionRepo: VersionRepository,
    val dialogRepo: TaskTracker,
    val backgroundRepo: BackgroundRepository
) : PageViewModel() {

    /**
     * Read once, when the screen is built, from the account manager; later sync calls and the
     * settings fields below all go through this one reference.
     */
    private val repoManager: WidgetRefresher = userRepo.repoManager
    /**
     * Taken from repoManager at construction; both the public userPreferences field and the
     * settings state in Content read this same object.
     */
    private val settingsViewModel: SettingsViewModel = repoManager.settingsRepo
    /** The settings the theme and sort menus write (ThemeSelectionAction reads the field). */
    @JvmField val userPreferences: SettingsViewModel = settingsViewModel
    /** Holds the time of the last cloud refresh (refreshTime). */
    val userSettings: WidgetRefresher get() = repoManager

    @Composable
    override fun Content() {
        // Remembered across recompositions; it stays null until the effect below stores a version
        // name.
        val latestVersion = remember { mutableStateOf<String?>(null) }
        // Keyed on Unit, so the lookup runs once each time Content enters composition and is
        // cancelled if it leaves first.
        LaunchedEffect(Unit) {
            // The safe call leaves null when getNewerVersion returns no newer version.
            latestVersion.value = versionRepo.getNewerVersion(true)?.versionName
        }
        val settingState = settingsViewModel.settings
        val marketBackground = remember { mutableStateOf<Background?>(null) }
        // BackgroundLoader gets this screen and the holder, and it fills in the background that
        // the first card shows; with key Unit it starts once per entry into composition.
        LaunchedEffect(Unit) { BackgroundLoader(this@MineScreen, marketBackground) }
        // The !! throws if no badge drawer state is provided above this screen.
        val drawerState = DrawerItems.LocalDrawerItemBadge.current!!
        // A scope tied to this composition, needed because drawerState.open is called from a plain
        // click callback.
        val scope = rememberCoroutineScope()

        // Copied to a local because user has a custom getter, so each read could give a different
        // value.
        val user = user
        // Remaining ad-free time in hours
        val noAdsHours = ((user?.noAdsExpireTime ?: 0L) - System.currentTimeMillis()) / 3600000
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header image is painted on this outer column, so it sits behind both the title
            // bar and the account card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .paint(painterResource(R.drawable.bg_mine), contentScale = ContentScale.Crop),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The menu icon opens the drawer in the remembered scope; the settings icon goes
                // through onProfileClick, the same route as the login button.
                TitleBar(
                    title = "我的",
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            Icon(Icons.Outlined.Menu, null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { onProfileClick() }) {
                            Icon(Icons.Outlined.Settings, null)
                        }
                    }
                )
                UserInfo()
            }

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The cards row (its first card shows the first market background), then the settings list.
                item { MineContentLambda(this@MineScreen, marketBackground, 2)(this) }
                // Each call returns a function, and that function is then invoked with the item
                // scope; this row gets the settings state and the hour count worked out above.
                item { MineContent(this@MineScreen, settingState, noAdsHours)(this) }
            }
        }
    }

    /**
     * Transparent, so the header image shows under the status bar.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Color.Transparent to true

    /** ActionItem under the name MineContent calls it by. */
    @Composable
    fun actionItem(item: Any, text: String, onClick: (() -> Unit)? = null, trailing: (@Composable () -> Unit)? = null) =
        ActionItem(item, text, onClick, trailing)

    /**
     * One list row: a leading icon, a label that takes the free width, and a trailing part. item
     * must be an ImageVector or an Int drawable id; any other type fails at the cast below. If
     * onClick is null the row still reacts to touches but does nothing.
     */
    @Composable
    fun ActionItem(
        item: Any,
        text: String,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onClick?.invoke() }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (item is ImageVector) {
                Icon(item, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // Any item that is not an ImageVector is cast to a drawable resource id here.
                Icon(painterResource(item as Int), null, Modifier.size(24.dp), MaterialTheme.colorScheme.onSurfaceVariant)
            }

            // weight(1f) gives the label all the width left over, which pushes the trailing part
            // to the right edge.
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )

            // A custom trailing part replaces the chevron; with none given, the chevron is the
            // default.
            if (trailing != null) {
                trailing.invoke()
            } else {
                Icon(Icons.Outlined.ChevronRight, null, Modifier.padding(8.dp), MaterialTheme.colorScheme.outline)
            }
        }
    }

    /**
     * Shows the account card in the header. A missing or anonymous user gets a login prompt, and
     * any other user gets the avatar, name, membership badge and edit buttons.
     */
    @Composable
    fun UserInfo() {

        val user = user

        // A null user and an anonymous user are handled the same way, and both see the login
        // prompt.
        if (user == null || user.isAnonymous) {
            // The gradient goes from transparent to surface within the first 5% of the height, so
            // only the top edge shows the header image through it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalGradientBackground(arrayOf(
                        0f to MaterialTheme.colorScheme.surface.copy(alpha = 0f),
                        0.05f to MaterialTheme.colorScheme.surface,
                        1f to MaterialTheme.colorScheme.surface
                    ))
                    .padding(top = 24.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Icon(Icons.Outlined.Report, null, tint = MaterialTheme.colorScheme.outline)
                    Text("未登录", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.titleMedium)
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Icon(Icons.Outlined.Backup, null, tint = MaterialTheme.colorScheme.outline)
                    Text("登录后可同步事件到云端，跨设备使用", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodyMedium)
                }

                // This 16 dp spacer plus the 8 dp spacing on each side leaves a 32 dp gap above
                // the login button.
                Box(Modifier.height(16.dp)) {}
                // In this branch the user is null or anonymous, so onProfileClick sends the user
                // to the login page.
                Button(
                    onClick = { onProfileClick() },
                    colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.tertiaryContainer),
                    elevation = ButtonDefaults.buttonElevation(4.dp)
                ) {
                    Text("登录")
                }
                Text("支持微信/QQ/手机号一键登录", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelMedium)
            }
        } else {
            // This gradient reaches full surface colour at 40% of the height, so more of the
            // header image shows through than in the login prompt.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalGradientBackground(arrayOf(
                        0f to MaterialTheme.colorScheme.surface.copy(alpha = 0f),
                        0.4f to MaterialTheme.colorScheme.surface
                    ))
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes last in the chain, so it only rounds the content drawn inside it; the
                // border and the shadow applied before it are not clipped.
                val avatarModifier = Modifier
                    .size(96.dp)
                    .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                    .softShadow(size = 96.dp)
                    .clip(CircleShape)
                // If there is no avatar, a bundled placeholder drawable is shown with the same
                // size, border and shadow.
                if (user.avatar != null) {
                    AvatarImage(user.avatar, avatarModifier, ContentScale.Crop)
                } else {
                    Image(
                        painterResource(R.drawable.ic_perm_identity),
                        null,
                        avatarModifier,
                        contentScale = ContentScale.Crop
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = user.nickName ?: user.username,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // isVip is checked here for the badge colour and again below for the icon, so
                    // both follow the same membership state.
                    val badgeColor = if (userRepo.isVip()) {
                        MaterialTheme.colorScheme.tertiaryContainer
                    } else {
                        MaterialTheme.colorScheme.outlineVariant
                    }
                    // The badge itself can be clicked and leads to the same place as
                    // onProfileClick.
                    Row(
                        modifier = Modifier
                            .clickable { onProfileClick() }
                            .background(badgeColor, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            if (userRepo.isVip()) Icons.Outlined.Beenhere else Icons.Outlined.DisabledByDefault,
                            null,
                            Modifier.size(14.dp),
                            MaterialTheme.colorScheme.onTertiary
                        )
                        Text("会员特权", color = MaterialTheme.colorScheme.onTertiary, style = MaterialTheme.typography.labelSmall)
                    }
                }

                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // This is the only button in the card whose click goes through
                    // NavigationClickHandler instead of onProfileClick.
                    Button(
                        onClick = NavigationClickHandler(this@MineScreen, 11),
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.outlineVariant)
                    ) {
                        Text("编辑资料")
                    }

                    // For a signed-in user, as in this branch, onProfileClick opens AdFreeScreen.
                    IconButton(
                        onClick = { onProfileClick() },
                        colors = IconButtonDefaults.iconButtonColors(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.outline)
                    ) { Icon(Icons.Outlined.Edit, null) }
                }
            }
        }
    }

    /**
     * The value is read from the account manager's current-user holder on every access, so Kotlin
     * cannot smart-cast it after a null check; callers copy it into a local first.
     */
    val user: User?
        get() = userRepo.currentUser.value

    /**
     * A real signed-in user goes to AdFreeScreen; a null or anonymous user goes to the login page.
     * Both routes are built by routeOf from the target class.
     */
    fun onProfileClick() {
        val user = user
        if (user != null && !user.isAnonymous) {
            // The early return keeps a signed-in user from also being sent to the login page.
            navController.navigate(routeOf(navController, AdFreeScreen::class.java))
            return
        }
        // The login page offers password, SMS, WeChat and QQ sign-in.
        navController.navigate(routeOf(navController, LoginViewModel::class.java))
    }

    /** The page has no snackbar host, so the note shows as a toast. */
    fun showSnack(text: String) = showToast(text)

    /** 数据同步: loads categories, events and settings from the cloud now. */
    suspend fun forceSyncFromCloud() = repoManager.refreshWithThrottle(userRepo, true)

    /** The same load, skipped while the last one is under half an hour old. */
    suspend fun forceSyncFromCloudStandard() = repoManager.refreshWithThrottle(userRepo, false)

    /** 填写邀请码: redeems the code typed into InviteCodeDialog for the ad-free days. */
    suspend fun enterInviteCode() {
        // The dialog's result is cast to String?; a null or empty code returns at once, so no
        // redeem call is made and no toast is shown.
        val code = awaitItem(InviteCodeDialog()) as String?
        if (code.isNullOrEmpty()) return
        // The current user is fetched again only on success, so the new ad-free expiry reaches the
        // account card and the hour count.
        val result = userRepo.acceptInvite(code)
        if (result.success) userRepo.fetchCurrentUser()
        // On failure the toast shows whatever message the result carries.
        showToast(if (result.success) "获取免广告特权成功" else result.message)
    }

    /** 评分评论: "支持一下" opens the store page, "我要反馈" goes on to the feedback dialog. */
    suspend fun rateApp() {
        // Only true or false lead anywhere: true opens the store page for the current channel, and
        // false moves on to the feedback dialog. Any other result ends the method without doing
        // anything.
        when (awaitItem(MinePageDialog(0))) {
            true -> MarketLauncher().openMarket(activity, GalleryUtil.channel)
            false -> feedback()
        }
    }

    /** 问题反馈: the dialog that leads to the QQ group. */
    suspend fun feedback() {
        // The dialog is awaited only until it closes; its result is not used.
        awaitItem(MinePageDialog(1))
    }
}
