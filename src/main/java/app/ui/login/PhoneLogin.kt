/*
 * Drives a phone-number login screen and the follow-up steps for WeChat and QQ sign-in. Content
 * draws a blurred card over a background image, keeps the phone and code text in remembered state,
 * and sends button taps to the login* handlers. Each handler launches in viewModelScope and runs
 * its login function only after agreed() reports a true dialogVisible. The WeChat and QQ paths
 * fetch a profile, then save the nickname and upload the avatar bytes through userRepo.
 */
package app.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.counter.event.preferenceOf
import androidx.lifecycle.viewModelScope
import app.counter.event.GalleryUtil
import app.counter.event.HttpClientHolder
import app.counter.event.LoginResultHandler
import app.counter.event.QQUserInfo
import app.counter.event.WechatLoginClient
import app.counter.event.WechatUserInfo
import app.net.withDispatcher
import app.counter.auth.TaskTracker as DialogRepository
import app.counter.auth.RepoResult
import app.counter.auth.UserRepository
import app.counter.ui3.PageViewModel
import app.counter.widgets.roundedClip as roundCorners
import app.counter.theme.AppColors
import app.counter.widgets.InputField
import app.counter.widgets.InputFieldKind
import app.counter.widgets.TitleBar
import app.counter.widgets.cardShadow
import app.counter.widgets.softShadow
import com.tencent.connect.UserInfo
import com.mimetra.app.counter.R
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import java.util.regex.Pattern
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen view model; userRepo backs the code sending, profile updates and avatar uploads below.
 */
class PhoneLogin(
    private val userRepo: UserRepository,
    private val dialogRepo: DialogRepository
) : PageViewModel() {

    var qqLoginInProgress = false
    var wxLoginInProgress = false
    /**
     * Compose state shared by two readers: LoginMore gets its value and a setter at 203, and
     * agreed() reads it after loginCheckFunction to decide whether a login may go ahead.
     */
    val dialogVisible = mutableStateOf(false)
    val userRepository get() = userRepo

    /**
     * Stored through preferenceOf under the key "lastLoginType", reading 0 until a value is
     * written; Content passes it to LoginMore on each recomposition.
     */
    var lastLoginType: Int by preferenceOf("lastLoginType", 0)

    /**
     * Uses the fixed key "lastUser" rather than the property name.
     */
    var lastLoginUser: String? by preferenceOf("lastUser", null)

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Color.Transparent to true

    @Composable
    override fun Content() {
        // The phone field starts from the saved lastLoginUser, or empty when none is stored;
        // remember keeps later edits across recompositions.
        val phone = remember { mutableStateOf(lastLoginUser ?: "") }
        val smsCode = remember { mutableStateOf("") }
        // One HazeState ties the background image (hazeSource) to the input card (hazeEffect), so
        // the card blurs the image behind it; both modifiers must use this same instance.
        val hazeState = remember { HazeState() }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(R.drawable.app_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().hazeSource(hazeState)
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar("手机登录", true, AppColors.titleColor)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.TopStart) {
                        Image(
                            painterResource(R.drawable.app_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(96.dp)
                                .softShadow(cornerRadius = 20.dp)
                                .roundCorners(20f),
                            contentScale = ContentScale.Crop
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 标题
                        Text(
                            text = "手机登录",
                            style = MaterialTheme.typography.titleLarge,
                            color = MaterialTheme.colorScheme.primaryContainer
                        )

                        // 输入区域
                        Column(
                            modifier = Modifier
                                .cardShadow(16.dp)
                                .roundCorners(16f)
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
                            // maxLength 11 equals the length the regex in sendSmsCode accepts. The
                            // code field below limits input to 6 digits, starts its countdown from
                            // userRepo.vcResendRemaining and calls sendSmsCode when its action
                            // fires.
                            InputField(
                                label = "手机号码",
                                leadingIcon = Icons.Outlined.Call,
                                value = phone.value,
                                onValueChange = { phone.value = it },
                                fieldType = InputFieldKind.Clear,
                                keyboardType = KeyboardType.Number,
                                maxLength = 11
                            )

                            // 短信验证码输入框
                            InputField(
                                label = "验证码",
                                leadingIcon = Icons.Outlined.Key,
                                value = smsCode.value,
                                onValueChange = { smsCode.value = it },
                                fieldType = InputFieldKind.VerifyCode,
                                keyboardType = KeyboardType.Number,
                                maxLength = 6,
                                initialCountdown = userRepo.vcResendRemaining,
                                onAction = { sendSmsCode(phone.value) }
                            )

                            // Holds the login button and the hint under it; the top padding of
                            // 24.dp separates them from the input fields.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, top = 24.dp, end = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // 登录按钮
                                Button(
                                    onClick = { loginByPhone(phone.value, smsCode.value) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = MaterialTheme.colorScheme.primary,
                                            shape = CircleShape
                                        ),

                                    ) {
                                    Text("登录")
                                }

                                // 轻提示
                                Text(
                                    text = "(未登录过的手机将注册并登录)",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                    // Receives the last login type, the dialog state and its setter, and the
                    // WeChat and QQ handlers as method references; navController!! throws if the
                    // page has no controller when this composes.
                    LoginMore(
                        lastLoginType,
                        dialogVisible.value,
                        { dialogVisible.value = it },
                        this@PhoneLogin::loginByWx,
                        this@PhoneLogin::loginByQQ,
                        false,
                        navController!!
                    )
                }
            }
        }
    }

    /**
     * Calls syncUser in viewModelScope, so the call ends if the view model is cleared.
     */
    fun launchLogin() {
        viewModelScope.launch {
            userRepo.syncUser()

        }
    }

    /**
     * Checks the number before any request: "13812345678" passes (1, then 3, then nine digits),
     * while "12812345678" fails on the second digit and "1381234567" fails at ten digits. Either
     * failure shows a toast and returns false without calling the repository.
     */
    suspend fun sendSmsCode(phone: String): Boolean {
        if (phone.isBlank() || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
            showToast("请正确填写手机号")
            return false
        }

        // A failed request only shows a toast; the same success flag goes back to the caller.
        val r = userRepo.sendVerifyCode(phone)
        if(!r.success){
            showToast("获取验证码失败，请稍后重试")
        }
        return r.success
    }

    /**
     * Turns a WeChat authorization code and state into a profile; the early return on failure
     * skips both the nickname and avatar updates.
     */
    suspend fun loginWithWeChat(code: String, state: String) {
        val result = WechatLoginClient.instance.fetchWechatUserInfo(code, state)
        if (!result.success) {
            showToast("获取微信信息失败")
            return
        }
        // Casts the result data to WechatUserInfo; the !! throws if a successful result carries
        // null data.
        val wx = result.data!! as WechatUserInfo
        userRepo.updateNickname(wx.nickname)

        // Reads wx.headimgurl on the IO dispatcher; a failure here only shows a toast, and the
        // nickname saved above stays.
        val wxHead = HttpClientHolder.client.withDispatcher(Dispatchers.IO, wx.headimgurl)
        if (!wxHead.success) {
            showToast("获取微信头像失败")
        } else {
            // The result data is cast to ByteArray and uploaded as the avatar together with the
            // current activity.
            userRepo.uploadAvatar(wxHead.data!! as ByteArray, activity)
        }
    }

    /**
     * Turns the QQ SDK's callback into a suspending call: suspendCoroutine parks the coroutine
     * until the handler stored in GalleryUtil.userStore resumes cont.
     */
    suspend fun loginWithQQ(openId: String, accessToken: String, expiresIn: String) {
        // Reads activity into a local before suspending, so the UserInfo request uses the activity
        // present when the call began.
        val currentActivity = activity
        val result = suspendCoroutine { cont: kotlin.coroutines.Continuation<Any?> ->
            GalleryUtil.userStore = { LoginResultHandler(cont, 2)(it) }
            // The handler is stored in userStore before the token and openId are set and
            // getUserInfo runs, so it is in place when the SDK responds; each of the three
            // tencent!! reads throws if the SDK instance is null.
            GalleryUtil.tencent!!.setAccessToken(accessToken, expiresIn)
            GalleryUtil.tencent!!.openId = openId
            val qqToken = GalleryUtil.tencent!!.qqToken
            UserInfo(currentActivity, qqToken).getUserInfo(GalleryUtil.weekStartSunday)
        } as RepoResult<*>
        // The resumed value is cast to RepoResult; on failure the nickname and avatar are left
        // unchanged.
        if (!result.success) {
            showToast("获取QQ信息失败")
            return
        }
        // Same pattern as the WeChat path: the nickname is saved first, then the figureurl_qq
        // image is read on IO and uploaded as bytes.
        val qq = result.data!! as QQUserInfo
        userRepo.updateNickname(qq.nickname)

        val qqHead =
            HttpClientHolder.client.withDispatcher(Dispatchers.IO, qq.figureurl_qq)
        if (!qqHead.success) {
            showToast("获取QQ头像失败")
        } else {
            userRepo.uploadAvatar(qqHead.data!! as ByteArray, activity)
        }

    }

    // The buttons' handlers; each runs in viewModelScope once the agreement is accepted.
    fun loginByPhone(phone: String, code: String) {
        // The launch returns at once; the phone and code are captured when the button is clicked,
        // not when the coroutine runs.
        viewModelScope.launch { if (agreed()) phoneLoginFunction(phone, code) }
    }

    fun loginByWx() {
        viewModelScope.launch { if (agreed()) wechatLoginFunction() }
    }

    fun loginByQQ() {
        viewModelScope.launch { if (agreed()) qqLoginFunction() }
    }

    /** Asks for the privacy agreement when its box is not ticked yet. */
    private suspend fun agreed(): Boolean {
        // loginCheckFunction runs only while dialogVisible is false. The result is read again
        // afterwards, so whatever that call leaves in dialogVisible decides whether the login
        // proceeds, and when it is already true the check is skipped.
        if (!dialogVisible.value) loginCheckFunction()
        return dialogVisible.value
    }

}
