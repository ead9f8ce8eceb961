/*
 * Shows a feedback form with four inputs: type, title, content and phone. Each input holds its
 * text in a MutableState<String> created here, which starts empty. Each field composable gets its
 * own state, and SubmitButton receives all four together with the feedback and dialog repos, so it
 * can read the entered values. The states are remembered without keys, so they survive
 * recomposition but reset when Content leaves composition.
 */
package com.mimetra.app.counter.ui.others

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.ui.Page
import repo.DialogRepo
import repo.FeedbackRepo

class Question(
    val feedbackRepo: FeedbackRepo,
    val dialogRepo: DialogRepo
) : Page() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val typeState = remember { mutableStateOf("") }
        val titleState = remember { mutableStateOf("") }
        val contentState = remember { mutableStateOf("") }
        val phoneState = remember { mutableStateOf("") }
        Scaffold(
            topBar = {
                TopAppBar(title = { Text("问题反馈") })
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ) { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                SelectType(typeState)
                Title(titleState)
                // Content(contentState) takes an argument, so it calls a different Content
                // function, not this override.
                Content(contentState)
                Phone(phoneState)
                SubmitButton(feedbackRepo, dialogRepo, typeState, titleState, contentState, phoneState)
            }
        }
    }

}
