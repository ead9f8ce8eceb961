/*
 * Builds the login page with Compose and starts password, WeChat and QQ logins in viewModelScope.
 * Content watches userRepo.currentUser, and once it holds a non-anonymous user it runs
 * NavigationAction with argument 3. Each login path first waits on agreed(). That check shares the
 * isDialogVisible flag with LoginMore, which can also set the flag. The WeChat and QQ helpers
 * write the nickname and then the avatar to userRepo, and stop with a toast at the first failed
 * fetch. Two preference-backed fields persist across restarts: the last login type goes to
 * LoginMore, and the last user seeds the phone field.
 */
package app.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.tencent.connect.UserInfo
import com.mimetra.app.counter.R
import app.counter.ui3.PageViewModel
import app.counter.auth.RepoResult
import app.counter.auth.TaskTracker
import app.counter.auth.UserRepository
import app.counter.event.GalleryUtil
import app.counter.event.HttpClientHolder
import app.counter.event.QQUserInfo
import app.counter.event.LoginResultHandler
import app.counter.event.WechatLoginClient
import app.counter.event.preferenceOf
import app.net.withDispatcher
import app.counter.theme.AppColors
import kotlinx.coroutines.Dispatchers
import app.counter.widgets.InputField
import app.counter.widgets.InputFieldKind
import app.counter.widgets.TitleBar
import app.counter.widgets.DefaultLambdas
import app.counter.widgets.cardShadow
import app.counter.widgets.softShadow
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.launch
import com.mimetra.app.counter.data.model.isAnonymous
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The two repositories come in through the constructor; the class itself reads and writes only
 * userRepo, and passes dialogRepo nowhere.
 */
class LoginViewModel(
    private val userRepo: UserRepository,
    private val dialogRepo: TaskTracker
) : PageViewModel() {
    /**
     * Set to true when the password button is pressed; nothing in this class reads it.
     */
    var isLoading = false
    /**
     * Set to true before each navigation link and before a password login; launchLoginCheck sets
     * it back to false once its coroutine body finishes.
     */
    var isNavigating  = false
    /**
     * Observable state, so LoginMore recomposes when it changes. agreed() treats a true value as
     * the agreement already accepted, and LoginMore can change it through the setter lambda it
     * receives.
     */
    val isDialogVisible = mutableStateOf(false)
    /**
     * Gives outside code read-only access to the private userRepo.
     */
    val userRepository get() = userRepo

    /**
     * Kept in preferences, so the value survives restarts. LoginMore receives it to mark the
     * previous method.
     */
    var lastLoginTypePref: Int by preferenceOf("lastLoginType", 0)
    /**
     * Read only as the starting text of the phone field; nothing here writes it.
     */
    var lastLoginUserPref: String? by preferenceOf("lastUser", null)

    /**
     * Recomposes whenever currentUser, isDialogVisible or the remembered field values change.
     */
    @Composable
    override fun Content() {
        // Reading currentUser.value in several places below subscribes this composable to it, so
        // logging in or out redraws the title bar and back handling.
        val currentUser = userRepo.currentUser
        // 手机号默认填入上次登录的账号
        var userName  by remember {
            // The initializer runs only when the state is first remembered, so a later change to
            // the preference does not refill a field already on screen; a null preference gives an
            // empty field.
            mutableStateOf(lastLoginUserPref ?: "")
        }
        // The password lives only in composition state and is never persisted, so it is empty each
        // time the screen is entered.
        var userPassword  by remember{ mutableStateOf("") }
        // The same instance must reach both hazeSource and hazeEffect; with separate instances the
        // card would have no background to blur.
        val hazeState = remember { HazeState() }
        // BackHandler is registered only while no user exists; once someone is signed in, back
        // presses get the default handling and the title bar offers its own back button.
        if (currentUser.value == null) {
            BackHandler {
                // Finishing the activity keeps a signed-out user from backing into pages that need
                // a login.
                activity.finish()
            }
        }
        // Keyed on the user, so the effect restarts on every change. For example, an anonymous
        // user logs in by password, currentUser becomes a real user, and the effect navigates;
        // null or anonymous values do nothing.
        LaunchedEffect(currentUser.value) {
            // takeUnless drops anonymous users, so only a real account triggers navigation.
            currentUser.value?.takeUnless { it.isAnonymous }?.let {
                NavigationAction(this@LoginViewModel, 3)()
            }
        }
        // Box stacks its children, so the form column is drawn over the full-screen background
        // image.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 背景图，同时作为卡片模糊效果的来源
            Image(
                painter = painterResource(R.drawable.login_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().hazeSource(state=hazeState),
                contentScale = ContentScale.Crop
            )
            // navigationBarsPadding keeps the bottom login options clear of the system navigation
            // bar, while the background still draws under it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 已登录时显示标题栏
                if(currentUser.value!=null) {
                    // The title bar appears only for a signed-in user, who can leave this page
                    // without logging in again.
                    TitleBar("登录", true, AppColors.titleBarColor, {
                        // The object passed as onClick is invoked on tap, with the same argument 3
                        // used for navigation after a successful login.
                        IconButton(onClick = NavigationAction(this@LoginViewModel, 3), content = DefaultLambdas.backIcon)
                    })
                }
                // SpaceBetween pushes the logo to the top and the other login methods to the
                // bottom, with the form card between them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.padding(vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Has a fixed size of 96dp. The soft shadow is applied before the clip, so
                        // the clip does not cut the shadow away.
                        Image(
                            painter = painterResource(R.drawable.center),
                            contentDescription = null, // 装饰图片，允许为null
                            modifier = Modifier
                                .size(96.dp)
                                .softShadow(radius = 20.dp)
                                .clip(RoundedCornerShape(20.dp)),
                            contentScale = ContentScale.Crop // 裁剪填充，避免拉伸
                        )
                    }
                    // 登录表单卡片
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 标题
                        Text(
                            text = "登录",
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // 毛玻璃卡片（包含输入框和按钮）
                        Column(
                            modifier = Modifier
                                .cardShadow(16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .hazeEffect(
                                    state = hazeState,
                                    style = HazeStyle(
                                        tint = HazeTint(MaterialTheme.colorScheme.surface.copy(alpha = 0.16f)),
                                        blurRadius = 12.dp
                                    )
                                )
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The Number keyboard and maxLength 11 shape the phone entry; the
                            // value is sent to launchLoginCheck exactly as typed.
                            InputField(
                                label = "手机号码",
                                leadingIcon = Icons.Outlined.Call,
                                value = userName,
                                keyboardType= KeyboardType.Number,
                                onValueChange = { newValue ->
                                    userName = newValue
                                },
                                fieldType = InputFieldKind.Clear,
                                maxLength = 11
                            )

                            // Password fields use the Password kind, so the typed value stays
                            // masked.
                            InputField(
                                label = "密码",
                                leadingIcon = Icons.Outlined.Lock,
                                value = userPassword,
                                onValueChange = { newValue ->
                                    userPassword = newValue
                                },
                                fieldType = InputFieldKind.Password,
                                keyboardType= KeyboardType.Password,
                            )
                            // 底部链接（注册账号/忘记密码）
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Min),
                                horizontalArrangement = Arrangement.spacedBy(12.dp,Alignment.End),
                                verticalAlignment = Alignment.Top
                            ) {
                                // indication = null removes the ripple. Each link remembers its
                                // own interaction source, so the two links track presses
                                // separately.
                                Text(
                                    text = "注册账号",
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        isNavigating = true
                                        // Argument 1 is used only by this link.
                                        NavigationAction(this@LoginViewModel, 1)()
                                    },
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                // fillMaxHeight stays at text height because the Row uses
                                // height(IntrinsicSize.Min); without it the divider would try to
                                // take the whole available height.
                                Box(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .fillMaxHeight()
                                        .background(MaterialTheme.colorScheme.outlineVariant)
                                )
                                Text(
                                    text = "忘记密码？",
                                    modifier = Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        isNavigating = true
                                        // Argument 2 is used only by this link.
                                        NavigationAction(this@LoginViewModel, 2)()
                                    },
                                    textAlign = TextAlign.End,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            Column(
                                modifier = Modifier.padding(12.dp).fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The click handler captures the current userName and
                                // userPassword, so edits made while the login runs do not change
                                // that attempt.
                                Button(
                                    onClick = {
                                        isLoading = true
                                        isNavigating = true
                                        launchLoginCheck(userName, userPassword)
                                    },
                                    modifier= Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary, RoundedCornerShape(100)),
                                ) {
                                    Text(text = "登录")
                                }
                            }
                        }
                    }
                    // 其他登录方式
                    LoginMore(lastLoginTypePref, isDialogVisible.value, { isDialogVisible.value = it }, this@LoginViewModel::loginByWx, this@LoginViewModel::loginByQQ, true, navController!!)
                }
            }
        }
    }
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        // A transparent status bar lets the full-screen background image show under it.
        return Pair(Color.Transparent,true)
    }
    /**
     * The coroutine belongs to viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun launchLoginCheck(account: String, password: String) {
        viewModelScope.launch {
            // A declined agreement skips PasswordLoginFlow, and the account and password are never
            // sent.
            if (agreed()) PasswordLoginFlow(this@LoginViewModel, account, password)()
            // Runs after the flow returns or is skipped, so the flag stays set for the whole login
            // attempt.
            isNavigating = false
        }
    }
    /**
     * Passed to LoginMore as a function reference, so the WeChat entry there leads here.
     */
    private fun loginByWx() {
        // The login is launched in viewModelScope and tied to this view model's lifetime.
        viewModelScope.launch { if (agreed()) WechatLoginFlow(this@LoginViewModel)() }
    }
    private fun loginByQQ() {
        // Works like loginByWx, with QqLoginFlow started only after agreed() returns true.
        viewModelScope.launch { if (agreed()) QqLoginFlow(this@LoginViewModel)() }
    }

    /** Asks for the privacy agreement when its box is not ticked yet. */
    private suspend fun agreed(): Boolean {
        // When the flag is already true, no prompt is shown and agreed() returns true at once.
        if (!isDialogVisible.value) ConfirmAgreement(this)()
        // The answer is the flag's value after ConfirmAgreement returns, so the prompt's outcome
        // has to be written into isDialogVisible.
        return isDialogVisible.value
    }
    // 微信登录逻辑
    internal suspend fun loginWithWechat(openId: String, accessToken: String) {
        // Fetches the user's profile with the openid and token. Any failure stops here with no
        // repository change.
        val wechatInfoResult = WechatLoginClient.fetchWechatUserInfo(openId, accessToken)
        if (!wechatInfoResult.success) {
            // Returns before any repository call, so a failed profile fetch leaves the nickname
            // and avatar unchanged.
            showToast("获取微信信息失败")
            return
        }

        // Relies on success meaning a value is present; if it is not, the !! throws inside the
        // launched coroutine.
        val wechatInfo = wechatInfoResult.data!!
        // The nickname is saved before the avatar fetch, so if the avatar step fails, the new
        // nickname stays.
        userRepo.updateNickname(wechatInfo.nickname)

        // Uses the shared client with Dispatchers.IO and the profile's headimgurl; its success and
        // data are checked like the profile result.
        val photoByte = HttpClientHolder.client.withDispatcher(Dispatchers.IO, wechatInfo.headimgurl)
        if (!photoByte.success) {
            showToast("获取微信头像失败")
            return
        }
        // activity is passed along with the fetched data.
        userRepo.uploadAvatar(photoByte.data!!, activity)
    }
    internal suspend fun loginWithQq(openid: String, accessToken: String, expiresIn: String) {
        // Copied into a local, so the same activity reaches both the UserInfo call inside the
        // callback block and uploadAvatar.
        val activity = this.activity

        // suspendCoroutine turns the callback-based profile request into a suspend call; the
        // coroutine waits until LoginResultHandler resumes the continuation. Resuming it a second
        // time would throw.
        val qqInfo = suspendCoroutine<Any?> { continuation ->
            GalleryUtil.userStore = { LoginResultHandler(continuation, 2)(it) }
            // The token and openid are set on the shared instance before UserInfo is built from
            // its qqToken. GalleryUtil.userStore is assigned first, so the callback already points
            // at this continuation.
            GalleryUtil.tencent!!.setAccessToken(accessToken, expiresIn)
            GalleryUtil.tencent!!.setOpenId(openid)
            // Starts the request whose result arrives through GalleryUtil.userStore.
            UserInfo(activity, GalleryUtil.tencent!!.qqToken)
                .getUserInfo(GalleryUtil.weekStartSunday )
        } as RepoResult<QQUserInfo>
        // The rule matches the WeChat path: a failed profile fetch shows a toast and changes
        // nothing in the repository.
        if(!qqInfo.success){
            showToast("获取QQ信息失败")
            return
        }
        val qqInfoBean = qqInfo.data!!
        // As with WeChat, the nickname is saved before the avatar fetch, so a later avatar failure
        // keeps it.
        userRepo.updateNickname(qqInfoBean.nickname)
        // Fetches figureurl_qq from the profile the same way the WeChat path fetches headimgurl.
        val figureUrl= HttpClientHolder.client.withDispatcher(Dispatchers.IO, qqInfoBean.figureurl_qq)
        if (!figureUrl.success){
            showToast("获取QQ头像失败")
            return
        }
        // Runs only when both the profile and the avatar fetch succeeded.
        userRepo.uploadAvatar(figureUrl.data!!, activity)
    }


}
