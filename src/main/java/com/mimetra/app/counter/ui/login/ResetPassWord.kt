/*
 * Renders a reset-password screen and holds the helper that sends its SMS code. Content keeps the
 * phone number, verification code, new password and confirmation in four remembered states. The
 * text fields write those states, and the submit button's ResetClickHandler receives the same four
 * objects, so it reads what the user typed. The code field's send action runs verifyPhone, which
 * checks the number locally before asking userRepo to send a code. The background image and the
 * form card are both given one remembered hazeState, so they work on a shared instance.
 */
package com.mimetra.app.counter.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import com.mimetra.app.counter.ui.Page
import dev.chrisbanes.haze.a_2
import j1.UserRepository
import j1.DialogRepository
import j2.StringUtils
import java.util.regex.Pattern
import m1.ResetClickHandler
import M1.s_2
import M1.t_2
import M1.v_2
import N1.StatusBarStyle
import l1.AppTypography
import q1.ButtonContents
import v1.InputFieldType
import v1.HintText
import v1.AuthTextField
import v1.gradientBorder
import v1.gradientBox
import c0.hazeCapture

/**
 * 重置密码页
 */
class ResetPassWord(
    private val userRepo: UserRepository,
    private val dialogRepo: DialogRepository
) : Page() {
    /**
     * Returns whether a code was sent. It is suspend because it awaits userRepo.sendCode, so it
     * can only be called from a coroutine, such as the suspend sendCode lambda in Content.
     */
    private suspend fun verifyPhone(phone: String): Boolean {
        // If StringUtils.isBlank reports the number as blank, the || stops there and the matcher
        // never runs. The toast is shown, false is returned and no request is made. For example,
        // an input of "   " ends here.
        return if (StringUtils.isBlank(phone) || !Pattern.compile("").matcher(phone).matches()) {
            showToast("请正确填写手机号")
            false
        } else {
            // The repository is only reached once the local check has passed, so an invalid number
            // never triggers a send.
            val result = userRepo.sendCode(phone)
            // The failure toast is a side effect only. The caller still gets the plain success
            // flag on the next line.
            if (!result.success) {
                showToast("")
            }
            // The same success flag drives both the toast and the return value, so the field's
            // sendCode callback sees true only when userRepo reported success.
            result.success
        }
    }

    /**
     * Builds the whole page from the four remembered input states and hazeState. Every
     * AuthTextField reads one state and writes it back through onValueChange.
     */
    @Composable
    override fun Content() {
        // The phone field caps input at maxLength 11. The sendCode lambda reads phone.value when
        // it runs, so it always checks the current input.
        val phone = remember { mutableStateOf("") }
        // The code field caps input at 6 digits. Its countResend argument comes from
        // userRepo.resendCountdown(), which is called again on every recomposition of Content.
        val verifyCode = remember { mutableStateOf("") }
        // The new password is passed to ResetClickHandler together with confirmPsw. The page does
        // no comparison of the two itself.
        val setPsw = remember { mutableStateOf("") }
        // The confirmation value is handed to ResetClickHandler as well, along with this page, the
        // other three states and the constant 2.
        val confirmPsw = remember { mutableStateOf("") }
        // Remembered so the same instance survives recomposition. hazeCapture on the background
        // and a_2.a on the card must receive this one object.
        val hazeState = remember { s_2() }

        // Box draws its children in order, so the background image sits underneath the Column that
        // follows.
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Fills and crops to the whole screen. This is the element registered with
            // hazeCapture(hazeState).
            Image(
                painter = painterResource(R.drawable.login_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .hazeCapture(hazeState),
                contentScale = ContentScale.Crop,
            )
            // Stacks the top hint bar above the main content area. The content area takes the
            // remaining size minus 24.dp side and bottom padding.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //顶部导航栏
                HintText(
                    text = "",
                    needBack = true,
                    textStyle = AppTypography.titleStyle,
                )
                //主内容区域
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 8.dp vertical padding keeps the logo clear of the hint bar and the form.
                    Box(
                        modifier = Modifier.padding(vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Modifier order matters here. clip comes after gradientBorder, so only
                        // the modifiers after it and the image itself are cut to the 20.dp rounded
                        // corners.
                        Image(
                            painter = painterResource(R.drawable.logo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(96.dp)
                                .gradientBorder(20.dp)
                                .clip(RoundedCornerShape(20.dp)),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // Forms the middle of the three children that SpaceBetween spreads apart, with
                    // 16.dp between the title and the card.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "",
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // a_2.a wraps the gradientBox-and-clip modifier, passing hazeState and a
                        // t_2 built from the surface colour at 0.16 alpha with a 12.dp radius.
                        // fillMaxWidth and padding are added afterwards, so the fields sit 16.dp
                        // and 24.dp inside the card and 8.dp apart.
                        Column(
                            modifier = a_2.a(
                                Modifier
                                    .gradientBox(16.dp)
                                    .clip(RoundedCornerShape(16.dp)),
                                hazeState,
                                t_2(
                                    tint = v_2(MaterialTheme.colorScheme.surface.copy(alpha = .16f)),
                                    blurRadius = 12.dp
                                )
                            )
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            //手机号
                            AuthTextField(
                                hint = "",
                                icon = Icons.Outlined.Call,
                                text = phone.value,
                                onValueChange = { phone.value = it },
                                transformType = InputFieldType.Clear,
                                keyboardType = KeyboardType.Number,
                                maxLength = 11,
                            )
                            //验证码
                            AuthTextField(
                                hint = "",
                                icon = Icons.Outlined.Key,
                                text = verifyCode.value,
                                onValueChange = { verifyCode.value = it },
                                transformType = InputFieldType.VerifyCode,
                                keyboardType = KeyboardType.Number,
                                maxLength = 6,
                                countResend = userRepo.resendCountdown(),
                                sendCode = { verifyPhone(phone.value) },
                            )
                            //新密码
                            AuthTextField(
                                hint = "",
                                icon = Icons.Outlined.Lock,
                                text = setPsw.value,
                                onValueChange = { setPsw.value = it },
                                transformType = InputFieldType.Password,
                                keyboardType = KeyboardType.Password,
                            )
                            //确认密码
                            AuthTextField(
                                hint = "",
                                icon = Icons.Outlined.LockOpen,
                                text = confirmPsw.value,
                                onValueChange = { confirmPsw.value = it },
                                transformType = InputFieldType.Password,
                                keyboardType = KeyboardType.Password,
                            )
                            //提交按钮
                            Button(
                                onClick = ResetClickHandler(this@ResetPassWord, phone, verifyCode, setPsw, confirmPsw, 2),
                                modifier = Modifier
                                    .padding(top = 40.dp, start = 12.dp, end = 12.dp, bottom = 12.dp)
                                    .fillMaxWidth()
                                    .background(
                                        color = MaterialTheme.colorScheme.primary, shape = CircleShape
                                    ),
                                content = ButtonContents.resetContent
                            )
                        }
                    }
                    // This fixed 100.dp box is the last SpaceBetween child. It pins to the bottom
                    // and keeps the card at least that far above the 24.dp bottom padding.
                    Box(modifier = Modifier.height(100.dp))
                }
            }
        }
    }

    /**
     * A new StatusBarStyle is built on each call.
     */
    @Composable
    override fun statusBarColor(): StatusBarStyle {
        // Uses a transparent colour, so whatever the page draws behind the status bar shows
        // through. The second argument is passed as true.
        return StatusBarStyle(Color.Transparent, true)
    }
}
