/*
 * Shows a phone-binding page over a blurred background image and runs two account calls from it.
 * The phone and code text sit in remembered Compose state: the two input fields write it, and the
 * bind button reads it. Requesting a code goes through sendVerifyCode, which checks the number
 * locally before it calls AccountManager.sendVerifyCode. Binding calls
 * AccountManager.linkThirdParty with BoundAccount.Telephone inside a TaskTracker task on
 * viewModelScope. The background image and the form card share one HazeState, so the card blurs
 * whatever part of the image lies behind it.
 */
package app.account

import app.counter.auth.BoundAccount
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import com.mimetra.app.counter.R
import app.counter.auth.AccountManager
import app.counter.auth.TaskTracker
import app.counter.widgets.roundedBackground
import app.counter.widgets.roundedClip as roundedCorner
import app.counter.ui3.PageViewModel
import app.counter.widgets.InputField
import app.counter.widgets.InputFieldKind
import app.counter.widgets.TitleBar
import app.counter.widgets.cardShadow
import app.util.AppUtils
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import java.util.regex.Pattern

class BindPhoneScreen(
    val userRepo: AccountManager, private val dialogRepo: TaskTracker
) : PageViewModel() {

    @Composable
    override fun statusBarColor(): Pair<Color, Boolean> = Pair(Color.Transparent, true)

    /**
     * Returns true only when the number passes the local check and the repository reports success,
     * and each false result comes with a toast. The pattern needs exactly 11 digits, starting with
     * 1 and then a digit from 3 to 9. For example, 13800000000 passes, 12800000000 fails on its
     * second digit, and a 10-digit input fails on length. Inputs that fail the pattern return
     * before any repository call.
     */
    suspend fun sendVerifyCode(phone: String): Boolean {
        // isBlank short-circuits, so empty or whitespace-only input never reaches the regex; the
        // pattern is compiled again on every call.
        if (phone.isBlank() || Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches().not()) {
            showToast("请正确填写手机号")
            return false
        }

        val result = userRepo.sendVerifyCode(phone)
        if (result.success.not()) {
            showToast("获取验证码失败，请稍后重试")
        }

        return result.success
    }

    @Composable
    override fun Content() {
        // remember keeps both values across recompositions of Content, but not across a
        // configuration change, because rememberSaveable is not used.
        val phone = remember { mutableStateOf("") }
        val verifyCode = remember { mutableStateOf("") }

        // 初始化背景模糊效果
        val hazeState = remember { HazeState() }

        // Box children overlap in declaration order, so the image is drawn first and the form
        // column sits on top of it.
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // hazeSource registers this full-size image as the content that the card's hazeEffect
            // blurs through the shared hazeState.
            Image(
                painterResource(R.drawable.bg_main), null, Modifier.fillMaxSize().hazeSource(hazeState),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar("手机绑定", true)

                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Column(
                        modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(
                            8.dp, alignment = Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painterResource(R.drawable.logo), null,
                            Modifier
                                .size(96.dp)
                                .roundedCorner(20f), contentScale = ContentScale.Crop
                        )
                        Text(
                            "绑定手机",
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    // hazeEffect tints with the surface color at 16% alpha and blurs with a 12 dp
                    // radius, and this card is the only element that applies it.
                    Column(
                        modifier = Modifier
                                .cardShadow(16.dp)
                                .roundedCorner(16f)
                            .hazeEffect(
                            hazeState,
                            HazeStyle(
                                tint = HazeTint(
                                    MaterialTheme.colorScheme.surface.copy(alpha = 0.16f)
                                ),
                                blurRadius = 12.dp
                            )
                        )
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // maxLength 11 equals the digit count that the pattern in sendVerifyCode
                        // requires.
                        InputField(
                            label = "手机号码",
                            leadingIcon = Icons.Outlined.Call,
                            value = phone.value,
                            onValueChange = { phone.value = it },
                            fieldType = InputFieldKind.Clear,
                            maxLength = 11,
                            keyboardType = KeyboardType.Number

                        )

                        InputField(
                            label = "验证码",
                            leadingIcon = Icons.Outlined.Key,
                            value = verifyCode.value,
                            onValueChange = { verifyCode.value = it },
                            fieldType = InputFieldKind.VerifyCode,
                            maxLength = 6,
                            keyboardType = KeyboardType.Number,
                            onAction = {
                                sendVerifyCode(phone.value)
                            }
                        )

                        // The click itself does not suspend. The bind request runs in the block
                        // handed to dialogRepo.launchTask along with viewModelScope and a binding
                        // message, and it reads phone and verifyCode when the block runs.
                        Button(onClick = {
                            dialogRepo.launchTask(viewModelScope, "绑定中...") {
                                // BoundAccount.Telephone selects the kind of account to link, and
                                // the typed number and code are passed as its credentials.
                                val result = userRepo.linkThirdParty(
                                    BoundAccount.Telephone, phone.value, verifyCode.value
                                )
                                if (result.success) {
                                    showToast("绑定成功")
                                } else {
                                    showToast("绑定失败：${result.message}")
                                }

                            }
                        }, modifier = roundedBackground(
                            100,
                            Modifier
                                .padding(start = 12.dp, top = 40.dp, end = 12.dp, bottom = 12.dp)
                                .fillMaxWidth(),
                            MaterialTheme.colorScheme.primary
                        )
                        ) { Text("绑定") }
                    }
                }
            }
        }
    }
}
