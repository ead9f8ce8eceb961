/*
 * Shows the account binding screen: a list with Phone, Wx and Qq rows plus a count of bound
 * accounts, all read from userRepo.user.value through getUser(). A single editing flag is shared
 * by the three rows. Each row receives the flag with one callback that clears it and one that sets
 * it. save sends a bind through userRepo in viewModelScope and reports the outcome through
 * dialogRepo with a success or failure notice.
 */
package com.mimetra.app.counter.ui.others

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.ui.Page
import kotlinx.coroutines.launch
import repo.BindType
import repo.DialogRepo
import repo.UserRepo

class UserEdit(
    val userRepo: UserRepo, val dialogRepo: DialogRepo
) : Page() {
    val pendingUser: MutableState<Any?> = mutableStateOf(null)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Every row receives this same value, so setting or clearing it from one row changes what
        // all three rows get.
        var editing by remember { mutableStateOf(false) }
        var showMenu by remember { mutableStateOf(false) }
        // number of accounts bound to the user
        val exist = (if (getUser()?.telephone != null) 1 else 0) + (if (getUser()?.qqId != null) 1 else 0) + (if (getUser()?.wechatId != null) 1 else 0)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("账号绑定") },
                    actions = {
                        IconButton(onClick = { showMenu = !showMenu }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    }
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Fixed keys keep each row's identity stable across recompositions.
                item(key = "phone") {
                    Phone(editing, { editing = false }) { editing = true }
                }
                item(key = "wx") {
                    Wx(editing, { editing = false }) { editing = true }
                }
                item(key = "qq") {
                    Qq(editing, { editing = false }) { editing = true }
                }
                item(key = "bind count") {
                    BindCount(
                        exist
                    )
                }
            }
        }
    }

    fun getUser(): User? = userRepo.user.value

    /**
     * The Result returned by bind decides which notice is shown. The coroutine belongs to
     * viewModelScope, so it is tied to the page's ViewModel rather than to the composition.
     */
    fun save(field: BindType, value: Int) {
        viewModelScope.launch {
            userRepo.bind(field, value).onSuccess {
                dialogRepo.sendNotice("保存成功")
            }.onFailure {
                dialogRepo.sendNotice("保存失败")
            }
        }
    }
}
