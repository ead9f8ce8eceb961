/*
 * A password-reset screen and its view model in one class. content() draws a form over a blurred
 * background image and keeps the four field values in remembered Compose state. It passes those
 * values to two suspend methods: sendSmsCode checks the phone format before asking userRepo for a
 * code, and resetPassword checks that the passwords match before running ResetPasswordLambda
 * through dialogRepo.runTask. Local validation failures are reported with showToast and stop the
 * flow before any repository call. One HazeState links the background image (source) to the form
 * card (effect), so both must use the same instance.
 */
package app.ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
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
import com.mimetra.app.counter.R
import app.counter.auth.TaskTracker
import app.counter.auth.UserRepository
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import app.counter.widgets.ClipModifiers
import app.counter.theme.AppColors
import app.counter.ui3.PageViewModel
import app.counter.widgets.InputField
import app.counter.widgets.InputFieldKind
import app.counter.widgets.TitleBar
import app.counter.widgets.boxShadow
import app.counter.widgets.clipContentShadow
import app.util.AppUtils
import java.util.regex.Pattern

/**
 * userRepo sends verification codes and supplies the resend countdown; dialogRepo wraps the reset
 * call in a task shown with a progress label.
 */
class ResetPassWord constructor(val userRepo: UserRepository, val dialogRepo: TaskTracker) :
    PageViewModel() {
    /**
     * Returns true only when the number passes the format check and the repository reports
     * success; this Boolean is the value of the verification-code field's onAction lambda.
     */
    suspend fun sendSmsCode(phone: String): Boolean {
        // Mainland mobile number: 11 digits, starting with 13-19
        if (phone.isBlank() || !Pattern.compile("^1[3-9]\\d{9}$")
                .matcher(phone).matches()
        ) {
            // Reached for a blank number or one failing the pattern, e.g. "12812345678" (second
            // digit 2) or the ten-digit "1381234567"; in either case no request reaches userRepo.
            showToast("请正确填写手机号")
            return false
        }
        // The network call happens only after validation, and the same result.success decides both
        // the failure toast and the return value.
        val result = userRepo.sendVerifyCode(phone)
        if (!result.success) {
            showToast("获取验证码失败，请稍后重试")
        }
        return result.success
    }


    /** The button's handler: the two passwords must match, then the server resets with the code. */
    suspend fun resetPassword(phone: String, code: String, password: String, repeat: String) {
        // The comparison is exact and case-sensitive, so "abc" and "abc " differ; on a mismatch
        // the phone and code are never sent.
        if (password != repeat) {
            showToast("两次输入的密码不一致")
            return
        }
        // ResetPasswordLambda takes the password before the code, unlike this method's parameter
        // order; it is built with this view model and invoked at once inside runTask, which
        // receives the progress label.
        dialogRepo.runTask("重置密码中...") { ResetPasswordLambda(this, phone, password, code)() }
    }

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> {
        // A transparent status bar lets the full-size background image show behind it.
        return Pair(Color.Transparent, true)
    }

    @Composable
    override fun content() {
        // These are held by remember, not in the view model or saved state, so typed values last
        // across recompositions but not once this content leaves composition.
        val phoneState = remember { mutableStateOf("") }
        val codeState = remember { mutableStateOf("") }
        val passwordState = remember { mutableStateOf("") }
        val repeatPasswordState = remember { mutableStateOf("") }

        // Must be the same object passed to hazeSource on the background and hazeEffect on the
        // card, or the card has nothing to blur.
        val hazeState = remember {  HazeState() }
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart // 子组件在盒子中的对齐方式
        ) {
            // Cropped to fill the whole box and registered as the blur source, it sits beneath
            // every other child of the Box.
            Image(
                painterResource(R.drawable.bg_login),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().hazeSource(hazeState),

                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleBar("重置密码", true, AppColors.titleBarColor)
                // SpaceBetween spreads the avatar, the form and the 100dp spacer over the full
                // height, with 24dp padding on the sides and bottom only.
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(24.dp, 0.dp, 24.dp, 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart, modifier = Modifier
                            .padding(vertical = 8.dp)
                    ) {
                        // A 96dp avatar; clipShadow is given the shadowed modifier and a 20dp
                        // value.
                        Image(
                            painter = painterResource(R.drawable.ic_avatar),
                            contentDescription = null,
                            modifier = ClipModifiers
                                .clipShadow(
                                    Modifier
                                        .size(96.dp)
                                        .boxShadow(blurRadius = 20.dp), 20.dp
                                )
                            ,
                            contentScale = ContentScale.Crop,
                        )

                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "重置密码",
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // The frosted card: hazeEffect blurs what lies behind it from hazeState by
                        // 12dp and tints it with the surface colour at 16% alpha.
                        Column(
                            modifier = ClipModifiers.clipShadow(Modifier.clipContentShadow(16.dp), 16.dp).hazeEffect(
                                hazeState,
                                HazeStyle(
                                    tint = HazeTint(
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.16f)
                                    ),
                                    blurRadius = 12.dp,
                                )
                            )
                                .fillMaxWidth()
                                .padding(16.dp, 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // maxLength 11 matches the eleven digits the phone pattern in
                            // sendSmsCode requires.
                            InputField(
                                label = "手机号码",
                                leadingIcon = Icons.Outlined.Call,
                                value = phoneState.value,
                                onValueChange = { phoneState.value = it },
                                fieldType = InputFieldKind.Clear,
                                keyboardType = KeyboardType.Number,
                                maxLength = 11,
                            )
                            // Read from userRepo each time this part composes and handed to the
                            // code field as its initialCountdown.
                            val resendRemaining = userRepo.vcResendRemaining
                            // Up to six digits; pressing the field's action sends the phone value
                            // current at that moment to sendSmsCode.
                            InputField(
                                label = "验证码",
                                leadingIcon = Icons.Outlined.Key,
                                value = codeState.value,
                                onValueChange = { codeState.value = it },
                                fieldType = InputFieldKind.VerifyCode,
                                keyboardType = KeyboardType.Number,
                                maxLength = 6,
                                initialCountdown = resendRemaining,
                                onAction = { sendSmsCode(phoneState.value) }
                            )
                            // No maxLength is set on either password field; the only check before
                            // the reset is that the two are equal.
                            InputField(
                                label = "新密码",
                                leadingIcon = Icons.Outlined.Lock,
                                value = passwordState.value,
                                onValueChange = { passwordState.value = it },
                                fieldType = InputFieldKind.Password,
                                keyboardType = KeyboardType.Password,
                            )
                            InputField(
                                label = "重复密码",
                                leadingIcon = Icons.Outlined.LockOpen,
                                value = repeatPasswordState.value,
                                onValueChange = { repeatPasswordState.value = it },
                                fieldType = InputFieldKind.Password,
                                keyboardType = KeyboardType.Password,
                            )

                            // resetPassword is suspend while onClick is not, so it is launched in
                            // viewModelScope, tying the coroutine to the view model rather than to
                            // this composition; the four values are read when the button is
                            // clicked.
                            Button(
         { viewModelScope.launch { resetPassword(phoneState.value, codeState.value, passwordState.value, repeatPasswordState.value) } },

                                modifier = Modifier
                                    .padding(12.dp, 40.dp, 12.dp, 12.dp)
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colorScheme.primary,
                                        CircleShape
                                    ),
                            ) {
                                Text("重置密码")
                            }
                        }
                    }

                    // An empty 100dp box as the last SpaceBetween child keeps the form card above
                    // the bottom edge.
                    Box(Modifier.height(100.dp))

                }
            }
        }
    }
}
