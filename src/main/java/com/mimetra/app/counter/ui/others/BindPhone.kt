/*
 * Lets the user enter a phone number and a verification code over a blurred full-screen
 * background, then binds the number to the account through the user repository. Content keeps
 * phone and verifyCode as remembered Compose state. The code field's send callback passes the
 * current phone to submitPhone, which checks it and asks the repository to send a code. The button
 * passes both values to userRepo.bindPhone. A single HazeState is handed both to the background
 * image and to the card's modifier, so both refer to the same state.
 */
package com.mimetra.app.counter.ui.others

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
import androidx.compose.ui.unit.dp

import com.mimetra.app.counter.R
import com.mimetra.app.counter.ui.Page

import j1.UserRepository
import j1.DialogRepository

import j2.StringUtils

import java.util.regex.Pattern

import kotlin.jvm.internal.o

import M1.HazeState
import M1.HazeStyle
import M1.HazeTint

import N1.StatusBarStyle

import dev.chrisbanes.haze.a_2

import c0.haze

import v1.InputFieldType
import v1.HintText
import v1.rounded
import v1.AuthTextField

/**
 * Receives its repositories through the constructor; userRepo serves both the code request and the
 * bind call.
 */
class BindPhone(
    private val userRepo: UserRepository,
    private val dialogRepo: DialogRepository
): Page() {
    /**
     * Returns a transparent status bar style so the full-screen background image shows behind the
     * status bar.
     */
    @Composable
    override fun statusBarColor(): StatusBarStyle = StatusBarStyle(Color.Transparent, true)

    // Validates the phone number and requests a verification code for it
    private suspend fun submitPhone(phone: String): Boolean {
        // Input that is empty or fails the pattern is rejected here: a message is shown and false
        // is returned without contacting the repository.
        if(StringUtils.isEmpty(phone) || !Pattern.compile("").matcher(phone).matches()) {
            showMessage("\u8bf7\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7")
            return false
        }

        // The result's success flag decides whether a message is shown and is also the return
        // value, so the caller learns whether the code request went through.
        val load = userRepo.sendVerifyCode(phone)
        if(!load.success) {
            showMessage("")
        }

        return load.success
    }

    @Composable
    override fun Content() {
        // Both field values are remembered so they survive recomposition; remember does not keep
        // them across configuration changes.
        var phone by remember { mutableStateOf("") }
        var verifyCode by remember { mutableStateOf("") }
        // The same instance is passed to the background image's haze modifier and to the card's
        // modifier, so both must read this one remembered object.
        var hazeState = remember { HazeState() }

        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first inside the Box so it sits beneath the content column; Crop fills the
            // screen and trims the overflow instead of stretching the image.
            Image(modifier = Modifier.fillMaxSize().haze(hazeState),
                painter = painterResource(R.drawable.user_background), contentDescription = null,
                contentScale = ContentScale.Crop)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start

            ) {
                HintText("", appbar = true)
                Column(
                    modifier = Modifier.fillMaxSize().padding(start = 12.dp, end = 12.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Logo group: a 96 dp app icon above a title, with 24 dp of vertical padding
                    // separating it from the card below.
                    Column(modifier = Modifier.padding(vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painterResource(R.drawable.app_icon),
                            modifier = o.d(Modifier.size(96.dp), 20f),
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                        Text(text = "", color = MaterialTheme.colorScheme.primaryContainer, style = MaterialTheme.typography.titleLarge)
                    }

                    // Blurred card over the hazed background holding the input fields
                    Column(modifier = a_2.a(
                            o.d(Modifier.rounded(16.dp), 16f),
                            hazeState,
                            HazeStyle(
                                tint = HazeTint(MaterialTheme.colorScheme.surface.copy(alpha = 0.16f)),
                                blurRadius = 12.dp
                            )
                        ).fillMaxWidth().padding(16.dp, 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        // A numeric keyboard and a maxLength of 11 constrain the phone entry; each
                        // change is written straight back into the phone state.
                        AuthTextField("", Icons.Outlined.Call, phone,
                            onValueChange = { phone = it}, inputFieldType = InputFieldType.Clear, keyboardType = KeyboardType.Number,
                            maxLength = 11)
                        // The send-code lambda reads phone when it fires, so the latest typed
                        // number is submitted, and submitPhone's Boolean is the lambda's value.
                        AuthTextField("", Icons.Outlined.Key, verifyCode,
                            onValueChange = { verifyCode = it}, inputFieldType = InputFieldType.VerifyCode, keyboardType = KeyboardType.Number,
                            maxLength = 6, onSendCode = { submitPhone(phone) })
                        // Pressing the button sends the current phone and verification code to
                        // userRepo.bindPhone; the call's result is not inspected here.
                        Button(modifier = o.c(100,
                            Modifier.padding(start = 12.dp, top = 40.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth(),
                            MaterialTheme.colorScheme.primary), onClick = {
                            userRepo.bindPhone(phone, verifyCode)
                        }) {

                        }
                    }
                }
            }
        }



    }
}
