/*
 * A login page that draws a phone-number and SMS-code form on a blurred panel over a full-screen
 * background image, with the third-party login options underneath. The code field's send action
 * runs validatePhone, which asks the repository for a code, and the button hands both field values
 * to the repository's SMS login. loginWeChat and loginQQ each get a user record from their
 * provider, store its token, then download the avatar and save it. The last login type and phone
 * number live in preferences through PrefDelegate, and agreementChecked holds the agreement
 * checkbox state that LoginOptions reads and sets.
 */
package com.mimetra.app.counter.ui.login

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
import androidx.lifecycle.viewModelScope
import androidx.navigation.internal.e
import auth.LoginOptions
import com.tencent.connect.UserInfo
import com.mimetra.app.counter.ui.Page
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.o
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.Http
import net.QQHelper
import net.QQUser
import net.WeChatApi
import prefs.PrefDelegate
import prefs.Prefs
import repo.DialogRepository
import repo.LoadResult
import repo.UserRepository
import theme.AppTypography
import widget.AuthTextField
import widget.InputFieldType
import widget.TitleBar
import widget.gradientBox
import widget.gradientPanel

/**
 * 登录页面：展示第三方登录入口（QQ、微信）和手机验证码登录。
 *
 * @param userRepo 用户数据仓库，用于发送验证码和保存登录信息
 * @param dialogRepo 对话框仓库
 */

class PhoneLogin(val userRepo: UserRepository, val dialogRepo: DialogRepository) :
    Page() {

    // 持久化存储：记录上次登录类型和手机号
    private var lastLoginType: Int by PrefDelegate(
        { Prefs.lastLoginType },
        { Prefs.lastLoginType = it }
    )
    /**
     * Stored under the "lastUser" preference key with null as the default; Content reads it once
     * to prefill the phone field and shows an empty field when it is null.
     */
    private var lastLoginUser: String? by PrefDelegate(
        { Prefs.getString("lastUser", null) },
        { Prefs.putString("lastUser", it) }
    )

    // 用户是否已同意协议
    val agreementChecked = mutableStateOf(false)

    /**
     * 校验手机号格式，通过后请求发送验证码。
     */
    suspend fun validatePhone(phone: String): Boolean {
        // Blank input is rejected before the pattern is tried; either failure shows a toast and
        // returns false without calling the repository, so no code is requested.
        if (phone.isBlank() || !Pattern.compile("").matcher(phone).matches()) {
            toast("请正确填写手机号")
            return false
        }
        // The method returns this result's success flag, and the verify-code field gets that value
        // back through its sendCodeAction lambda.
        val result = userRepo.sendVerifyCode(phone)
        if (!result.success) {
            toast("")
        }
        return result.success
    }

    // ===== 第三方登录 =====

    /**
     * 微信登录：调用后端登录并保存登录信息，然后下载并保存用户头像。
     */
    suspend fun loginWeChat(code: String, state: String) {
        // A failed provider login returns before anything is saved, so a stored token from an
        // earlier session is left untouched.
        val result = WeChatApi.login(code, state)
        if (!result.success) {
            toast("")
            return
        }
        // The non-null assertion assumes a successful result always carries data; a success with
        // null data would throw NullPointerException here.
        val wechatUserInfo = result.data!!
        // The token is saved before the avatar is fetched, so an avatar download failure below
        // still leaves the new token stored.
        userRepo.saveToken(wechatUserInfo.token)
        val byteA = Http.getBytes(wechatUserInfo.avatarUrl)

        if (!byteA.success) {
            toast("获取微信头像失败")
            return
        }
        val byteArray = byteA.data!!
        // 将头像保存到本地
        userRepo.saveAvatar(byteArray, getActivity())
    }

    /**
     * QQ登录：设置 Token、OpenId 后调用 UserInfo 获取用户信息，然后下载并保存用户头像。
     */
    suspend fun loginQQ(openId: String, accessToken: String, expiresIn: String) {
        val activity = getActivity()
        // suspendCoroutine turns the callback-based SDK call into a suspend call: the callback is
        // installed before the request starts, and this coroutine resumes only when
        // QQHelper.callback is invoked. If it is never invoked, loginQQ stays suspended; a second
        // invocation on the same continuation throws IllegalStateException.
        val byteA = suspendCoroutine<LoadResult<QQUser>> { cont ->
            QQHelper.callback = { cont.resume(it) }
            // The access token and openId must be set on the shared tencent instance before
            // qqToken is read on the next line, otherwise UserInfo would be built from the
            // previous credentials.
            QQHelper.tencent.setAccessToken(accessToken, expiresIn)
            QQHelper.tencent.openId = openId
            UserInfo(activity, QQHelper.tencent.qqToken).getUserInfo(QQHelper.listener)
        }
        if (!byteA.success) {
            toast("")
            return
        }
        val userInfo = byteA.data!!
        // Same order as the WeChat flow: the token is stored first, and the avatar is only a
        // follow-up step whose failure just shows a toast.
        userRepo.saveToken(userInfo.token)
        val byteA2 = Http.getBytes(userInfo.avatarUrl)
        if (!byteA2.success) {
            toast("获取QQ头像失败")
            return
        }
        val byteArray = byteA2.data!!
        userRepo.saveAvatar(byteArray, getActivity())
    }

    // ===== 页面 UI =====

    var busy = false
    var waiting = false

    fun startLogin() {
        viewModelScope.launch {
            delay(50)
        }
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        return Pair(Color.Transparent, true)
    }

    @Composable
    override fun Content() {
        // remember runs the initializer only on the first composition, so the field keeps the
        // user's edits across recompositions and is not reset if the preference changes later.
        val phone =
            remember {
                mutableStateOf(lastLoginUser ?: "")
            }
        val code = remember { mutableStateOf("") }
        // One HazeState links the two layers: the background image registers as the haze source,
        // and the form panel's hazeChild blurs whatever part of that image sits behind it.
        val hazeState = remember { HazeState() }
        Box(modifier = Modifier.fillMaxSize()) {
            // Box stacks its children in declaration order, so this image must come first to sit
            // behind the content column it is blurred under.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(hazeState),
                painter = painterResource(2131165781),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The background fills the screen edge to edge, while navigationBarsPadding keeps this
            // column's content clear of the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
            ) {
                TitleBar("", true, AppTypography.title)
                // SpaceBetween spreads the three children: the logo box goes to the top,
                // LoginOptions to the bottom, and the form column takes the space between them.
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
                        Image(
                            modifier = o.d(
                                Modifier.size(96.dp).gradientBox(20.dp),
                                20f
                            ),
                            painter = painterResource(2131165766),
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "",
                            style = MaterialTheme.typography.titleLarge,
                            color = MaterialTheme.colorScheme.primaryContainer
                        )

                        // hazeChild comes before fillMaxWidth and padding in the chain, so the
                        // blur, tinted with the surface color at 0.16 alpha and a 12.dp radius,
                        // covers the whole panel including its 16/24.dp inner padding.
                        Column(
                            modifier = o.d(Modifier.gradientPanel(16.dp), 16f)
                                .hazeChild(
                                    hazeState,
                                    style = HazeStyle(
                                        tint = HazeTint(
                                            MaterialTheme.colorScheme.surface.copy(
                                                alpha = 0.16f
                                            )
                                        ),
                                        blurRadius = 12.dp
                                    )
                                )
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // maxLength = 11 and the number keyboard limit what can be typed, but
                            // validatePhone still checks the value before any code is sent.
                            AuthTextField(
                                inputType = InputFieldType.Clear,
                                label = "",
                                icon = Icons.Outlined.Call,
                                value = phone.value,
                                onValueChange = { phone.value = it },
                                keyboardType = KeyboardType.Number,
                                maxLength = 11
                            )
                            // sendCodeAction passes the phone field's current value at the moment
                            // the action runs, so the phone number is validated and the code
                            // requested in a single suspend call.
                            AuthTextField(
                                inputType = InputFieldType.VerifyCode,
                                label = "",
                                icon = Icons.Outlined.Key,
                                value = code.value,
                                onValueChange = { code.value = it },
                                keyboardType = KeyboardType.Number,
                                maxLength = 6,
                                imeAction = e.e(),
                                sendCodeAction = { validatePhone(phone.value) }
                            )
                            //登录按钮
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp,  top = 24.dp, end = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The click launches loginBySms in viewModelScope, so the request
                                // is cancelled if the page's ViewModel is cleared. This lambda
                                // neither checks agreementChecked nor inspects the result.
                                Button(
                                    onClick = {
                                        viewModelScope.launch {
                                            userRepo.loginBySms(phone.value, code.value)
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            MaterialTheme.colorScheme.primary,
                                            shape = CircleShape
                                        ),
                                    content = { Text(text = "") }
                                )
                                Text(
                                    text = "(未登录过的手机将注册并登录)",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                    // navController!! throws NullPointerException during composition if the page
                    // is shown before a nav controller has been assigned. The same startLogin
                    // reference fills both callback slots, and the agreement state is read and
                    // written through agreementChecked.
                    LoginOptions(
                        lastLoginType,
                        agreementChecked.value,
                        { agreementChecked.value = it },
                        this@PhoneLogin::startLogin,
                        this@PhoneLogin::startLogin,
                        false,
                        navController!!
                    )
                }
            }
        }
    }

}
