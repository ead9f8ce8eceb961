/*
 * Backs the user edit page: content draws a Scaffold whose top bar is ComposeLambda2 mode 3 with
 * the unbind-dialog flag and this view model, and whose body is UserEditContent2 given the loading
 * flag and the bound-account count. getUser reads the current user from the account manager on
 * each call. submit runs unbindAccount in viewModelScope.
 */
package app.account

import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.counter.auth.AccountManager
import app.counter.auth.BoundAccount
import app.counter.auth.TaskTracker
import app.counter.ui.ComposeLambda2
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.User
import kotlinx.coroutines.launch

/**
 * 用户编辑页 ViewModel
 */
class UserEditContent(
    val userRepo: AccountManager,
    @JvmField
    val dialogRepo: TaskTracker
) : PageViewModel() {

    val avatarBitmap = mutableStateOf<Bitmap?>(null)

    @Composable
    override fun content() {
        val loading = remember { mutableStateOf(false) }
        val showUnbindDialog = remember { mutableStateOf(false) }

        // 计算已绑定账号数量
        val user = getUser()
        // Only nulls are dropped, so an empty id still counts; a user with a telephone and a
        // wechatId but no qqId gives 2.
        val boundCount = listOfNotNull(user?.telephone, user?.qqId, user?.wechatId).size

        Scaffold(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            topBar = ComposeLambda2(3, showUnbindDialog, this) as @Composable () -> Unit
        ) { padding ->
            UserEditContent2(this, loading, boundCount)(padding)
        }
    }

    fun getUser(): User? = userRepo.currentUser.value

    /**
     * 在 viewModelScope 中启动账号操作
     */
    fun submit(boundAccount: BoundAccount, boundCount: Int) {
        // Passes the boundCount taken when submit is called, and runs in viewModelScope, so the
        // work is cancelled once the view model is cleared.
        viewModelScope.launch(
            block = { unbindAccount(boundCount, this@UserEditContent, boundAccount) }
        )
    }
}

/** The user page under the name its handlers use. */
typealias AccountViewModel = UserEditContent
