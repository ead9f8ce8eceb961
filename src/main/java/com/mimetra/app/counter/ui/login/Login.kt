/*
 * Draws the sign-in screen and completes WeChat and QQ sign-ins for a page backed by a user
 * repository. Content shows a blurred background, a phone and password card, and a LoginDialog
 * whose visibility lives in loginDialogVisible. That flag is Compose state, so the dialog's own
 * callback, startSession and a LaunchedEffect that closes the dialog once a user appears all drive
 * the same dialog. loginWithWechat and loginWithQQ each turn an external sign-in result into a
 * user and a saved avatar, storing the user first so the screen reacts before the avatar download
 * ends. The last phone number and last login type persist in shared preferences between launches.
 */
package com.mimetra.app.counter.ui.login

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.tencent.connect.UserInfo
import com.mimetra.app.counter.R
import com.mimetra.app.counter.ui.Page
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import dialog.LoginDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.Http
import network.QQLoginResult
import network.QQSdk
import network.WechatApi
import preference.SharedPreferenceProperty
import repository.ApiResult
import repository.DialogRepository
import repository.UserRepository
import widget.InputField
import widget.InputType
import widget.TopBar
import widget.outerShadow
import widget.softShadow

class Login(private val userRepo: UserRepository, private val dialogRepo: DialogRepository) : Page() {
    var loginRequested = false
    var loginHandled = false
    /**
     * Compose state, so writing it from a click, from LoginDialog's callback or from the coroutine
     * in startSession recomposes Content and shows or hides the dialog.
     */
    private var loginDialogVisible by mutableStateOf(false)
    /**
     * Persisted under "last_login_type" with 0 as the default. LoginDialog receives it as its
     * first argument, and startSession only reopens the dialog when it is non-zero.
     */
    private var lastLoginType: Int by SharedPreferenceProperty("last_login_type", 0)
    /**
     * Persisted phone number, null until a press of the sign-in button with both fields filled
     * stores one; Content seeds the phone field from it.
     */
    private var lastLoginUser: String? by SharedPreferenceProperty("lastUser", null)

    /**
     * Exchanges a WeChat code and state for a user, stores that user, then downloads and saves the
     * avatar. A failed exchange shows a toast and leaves the repository untouched. A failed
     * download shows a toast after the user is already set, so the session stays signed in without
     * a saved avatar.
     */
    suspend fun loginWithWechat(code: String, state: String) {
        val result = WechatApi.login(code, state)
        if (!result.success) {
            showToast("")
            return
        }
        // Relies on data being non-null whenever success is true; otherwise the !! throws.
        val loginResult = result.data!!
        // Set before the download so userRepo.user changes at once, which closes the login dialog
        // through the LaunchedEffect in Content.
        userRepo.setUser(loginResult.user)
        val avatar = Http.download(loginResult.avatarUrl)
        if (!avatar.success) {
            showToast("\u83b7\u53d6\u5fae\u4fe1\u5934\u50cf\u5931\u8d25")
            return
        }
        userRepo.saveAvatar(avatar.data!!, activity)
    }

    /**
     * Follows the same flow as loginWithWechat, but the user info arrives through the QQ SDK's
     * listener rather than a direct request, so that callback is bridged into this suspend
     * function.
     */
    suspend fun loginWithQQ(openId: String, accessToken: String, expiresIn: String) {
        // Captured before suspending, so the UserInfo request is built with the activity that was
        // current when the call began.
        val currentActivity = activity
        // The QQ SDK reports the user info through a listener; resume once it fires
        val result = suspendCoroutine<ApiResult<QQLoginResult>> { continuation ->
            QQSdk.onUserInfo = { continuation.resume(it) }
            // The token and open id must be set on the shared Tencent instance before qqToken is
            // read, because the UserInfo request is built from that token.
            QQSdk.tencent.setAccessToken(accessToken, expiresIn)
            QQSdk.tencent.setOpenId(openId)
            val qqToken = QQSdk.tencent.qqToken
            UserInfo(currentActivity, qqToken).getUserInfo(QQSdk.userInfoListener)
        }
        if (!result.success) {
            showToast("")
            return
        }
        val loginResult = result.data!!
        userRepo.setUser(loginResult.user)
        val avatar = Http.download(loginResult.avatarUrl)
        if (!avatar.success) {
            showToast("\u83b7\u53d6QQ\u5934\u50cf\u5931\u8d25")
            return
        }
        userRepo.saveAvatar(avatar.data!!, activity)
    }

    @Composable
    override fun Content() {
        // Read through .value during composition, so Content recomposes whenever the repository's
        // user switches between null and signed in.
        val userState = userRepo.user
        // remember keeps the typed text across recompositions; the saved number is read only when
        // this enters composition.
        var phone by remember { mutableStateOf(lastLoginUser ?: "") }
        var password by remember { mutableStateOf("") }
        val hazeState = remember { HazeState() }
        // Without a user, back sends the whole task to the background instead of popping this
        // page, so the screen cannot be left while signed out. Once a user exists the handler is
        // gone and default back navigation applies.
        if (userState.value == null) {
            BackHandler { activity.moveTaskToBack(true) }
        }
        // Keyed on the user value, so it reruns on each change and closes the dialog whenever a
        // sign-in lands, whichever path set the user.
        LaunchedEffect(userState.value) {
            if (userState.value != null) {
                loginDialogVisible = false
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // haze marks this image as the blur source that the hazeChild card below samples
            // through the shared hazeState.
            Image(
                painter = painterResource(R.drawable.bg_3),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .haze(hazeState),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
            ) {
                // The close button appears only once signed in, matching the back handling above.
                if (userState.value != null) {
                    TopBar("", true, {}) {
                        IconButton(onClick = { navController?.popBackStack() }) {
                            Icon(Icons.Outlined.Close, null)
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.padding(vertical = 8.dp),
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_launcher_foreground),
                            contentDescription = null,
                            modifier = kotlin.jvm.internal.o.d(
                                Modifier
                                    .size(96.dp)
                                    .outerShadow(20.dp),
                                20f
                            ),
                            contentScale = ContentScale.Crop
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text("", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primaryContainer)
                        // hazeChild blurs the background image behind this card by 12 dp and tints
                        // it with the surface colour at 16% alpha.
                        Column(
                            modifier = kotlin.jvm.internal.o.d(Modifier.softShadow(16.dp), 16f)
                                .hazeChild(
                                    hazeState,
                                    HazeStyle(
                                        tint = HazeTint(MaterialTheme.colorScheme.surface.copy(alpha = 0.16f)),
                                        blurRadius = 12.dp
                                    )
                                )
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each edit is written straight back into phone, which the sign-in
                            // button checks for emptiness.
                            InputField(
                                "",
                                Icons.Outlined.Call,
                                phone,
                                { phone = it },
                                InputType.Clear,
                                KeyboardType.Number,
                                11
                            )
                            InputField(
                                "",
                                Icons.Outlined.Lock,
                                password,
                                { password = it },
                                InputType.Password,
                                KeyboardType.Password
                            )
                            // IntrinsicSize.Min makes the row only as tall as its tallest text,
                            // which gives the 1 dp divider's fillMaxHeight a bounded height
                            // instead of the whole card's.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Min),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
                            ) {
                                // Passing indication = null below removes the ripple; the
                                // interaction source is remembered so it survives recomposition.
                                val interactionSource = remember { MutableInteractionSource() }
                                Text(
                                    "",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium,
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null
                                    ){
                                        // Opens the same LoginDialog that startSession can reopen
                                        // later.
                                        loginDialogVisible = true
                                    }
                                )
                                Box(
                                    Modifier
                                        .width(1.dp)
                                        .fillMaxHeight()
                                        .background(MaterialTheme.colorScheme.outlineVariant)
                                )
                                val interactionSource2 = remember { MutableInteractionSource() }
                                Text(
                                    "",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium,
                                    textAlign = TextAlign.End,
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource2,
                                        indication = null
                                    ){
                                        showToast("")
                                    }
                                )
                            }
                            Column(
                                modifier = Modifier.padding(12.dp).fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                // An empty phone or password only shows a toast. With both filled,
                                // the phone number is saved to preferences so the next visit
                                // prefills the field.
                                Button(
                                    onClick = {
                                        if (phone.isEmpty() || password.isEmpty()) {
                                            showToast("")
                                        } else {
                                            lastLoginUser = phone
                                        }
                                    },
                                    modifier = kotlin.jvm.internal.o.c(
                                        100,
                                        Modifier.fillMaxWidth(),
                                        MaterialTheme.colorScheme.primary
                                    )
                                ){

                                }
                            }
                        }
                    }
                    // Both session callbacks point at startSession. navController!! requires a
                    // controller to be attached when this composes and throws otherwise.
                    LoginDialog(
                        lastLoginType,
                        loginDialogVisible,
                        { loginDialogVisible = it },
                        ::startSession,
                        ::startSession,
                        true,
                        navController!!
                    )
                }
            }
        }
    }

    /**
     * A transparent status bar lets the full-screen background image run underneath it.
     */
    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Pair(Color.Transparent, true)

    /**
     * Runs in viewModelScope, so the coroutine ends when that scope is cancelled. With a saved
     * login type other than 0 it waits 400 ms, then shows the dialog again; with 0 it does
     * nothing. LoginDialog calls it through both callback references.
     */
    fun startSession() {
        viewModelScope.launch {
            if(lastLoginType != 0){
                delay(400)
                loginDialogVisible = true
            }
        }
    }
}
