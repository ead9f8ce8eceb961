/*
 * Keeps the current user as Compose state and runs sign-in through the Parse SDK: anonymous, phone
 * code and third-party auth data. Each successful login sets currentUser and then runs one fixed
 * sequence on the WidgetRefresher: a forced throttled refresh, then the upgrade check, then
 * initialize. A failed step clears the user. syncUser restores a cached Parse session at startup.
 * Profile edits (nickname, avatar, invite codes, linked accounts) change the server and then patch
 * the cached model. The time of the last verification-code request is held in a preference-backed
 * property and drives the resend countdown.
 */
package app.counter.auth

import ads.AppHolder
import androidx.compose.runtime.mutableStateOf
import app.sync.SyncCache
import coil.imageLoader
import coil.memory.MemoryCache
import com.parse.ParseCloud
import com.parse.ParseFile
import com.parse.ParseUser
import com.umeng.analytics.MobclickAgent
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.User
import com.mimetra.app.counter.data.model.isAnonymous
import com.mimetra.app.counter.data.parse.getAsModel
import com.mimetra.app.counter.data.parse.setAvatar
import com.mimetra.app.counter.data.parse.setNickName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * timeRepo supplies the server time that isVip compares the expiry against, so VIP status does not
 * rest on the device clock.
 */
class UserRepository(
    val repoManager: WidgetRefresher,
    private val timeRepo: ServerClock
) {

    /**
     * Null means no user is loaded. Logins, logout and profile edits replace this value, and
     * profile edits copy the model rather than fetching it again.
     */
    val currentUser = mutableStateOf<User?>(null)

    init {
        // Each new repository replaces the previous one in AppHolder.userRepo.
        AppHolder.userRepo = this
    }

    /**
     * Epoch milliseconds of the last verification-code request. It stays 0 until the first send,
     * and that keeps vcResendRemaining at 0.
     */
    private val lastSendVcTimeStore = pref("user_last_send_vc_time", 0L);
    private var lastSendVCTime by lastSendVcTimeStore

    /**
     * Returns early when a user is already in memory, so later calls do no network work. When
     * Parse has no cached session, it falls back to anonymous login.
     */
    suspend fun syncUser(): RepoResult<Unit> {
        if (currentUser.value != null) return RepoResult.success(Unit)

        currentUser.value = ParseUser.getCurrentUser()?.getAsModel()
        if (currentUser.value == null) {
            return loginAnonymously()
        }
        // 本地已有用户时，执行预加载流程
        val refreshResult = repoManager.refreshAll()
        // If the unthrottled refresh fails, one forced throttled refresh is tried before the user
        // is cleared.
        if (!refreshResult.success) {
            val r = repoManager.refreshWithThrottle(this, true)
            if (!r.success) {
                clearCurrentUser(r)
                return r
            }
        }
        // This runs only after data has loaded, and a failure here ends the session just as a
        // refresh failure does.
        val allowed = repoManager.checkUpgradeFailure()
        if (!allowed.success) {
            clearCurrentUser(allowed)
            return allowed
        }

        val init = repoManager.initialize(this)
        if (!init.success) {
            clearCurrentUser(init)
            return init
        }
        // Launched on the main dispatcher without being awaited, so syncUser returns success
        // before event initialization finishes.
        CoroutineScope(Dispatchers.Main).launch {
            EventRepository.waitThenInitialize()
        }
        return RepoResult.success(Unit)
    }

    /**
     * Drops only the in-memory user. The Parse session stays cached, so the next syncUser reads it
     * back through ParseUser.getCurrentUser.
     */
    private fun clearCurrentUser(result: RepoResult<Unit>) {
        currentUser.value = null
    }

    private suspend fun loginAnonymously(): RepoResult<Unit> {
        // An anonymous id from SyncCache takes precedence, and the lazy value is read only when
        // SyncCache has none.
        val id = SyncCache.currentUser?.anonymousId ?: anonymousIdLazy!!.value
        val res = ParseUser.logInWithInBackground(
            "anonymous",
            mapOf<String, String>("id" to id)
        ).awaitTask(5000)
        if (!res.success) {
            return res.copyWithData(Unit)
        }
        // A successful result carries the user, hence the non-null assertion. The user is set
        // before refreshData so that observers of currentUser already see the new account.
        val user = res.data!!.getAsModel()
        MobclickAgent.onProfileSignIn("anonymous", user.id)
        currentUser.value = user
        return refreshData()
    }

    // A sign-in page closes as soon as the user is set, which cancels the scope it signed in from;
    // the refresh runs on, or the cancelled queries would fail it and sign the user out again.
    private suspend fun refreshData(): RepoResult<Unit> = withContext(NonCancellable) {
        // Unlike syncUser, there is no unthrottled refreshAll first: after a fresh login this
        // forced throttled refresh is the only load.
        val result = repoManager.refreshWithThrottle(this@UserRepository, true)
        if (!result.success) {
            clearCurrentUser(result)
            return@withContext result
        }

        val allowed = repoManager.checkUpgradeFailure()
        if (!allowed.success) {
            clearCurrentUser(allowed)
            return@withContext allowed

        }

        val init = repoManager.initialize(this@UserRepository)
        if (!init.success) {
            clearCurrentUser(init)
            return@withContext init
        }

        RepoResult.success(Unit)
    }

    /**
     * Returns success with nothing done when there is no cached user or no fetch task. On a
     * successful fetch the model is rebuilt from the returned ParseUser; otherwise the failure is
     * returned with its data dropped.
     */
    suspend fun fetchCurrentUser(): RepoResult<Unit> {
        val u = ParseUser.getCurrentUser() ?: return RepoResult.success(Unit)
        val fetchTask = u.fetchInBackground<ParseUser>() ?: return RepoResult.success(Unit)
        val r = fetchTask.awaitTask()
        if (r != null) {
            if (r.success) {
                currentUser.value = r.data?.getAsModel();
            }
            return r.copyWithData(Unit)
        }
        return RepoResult.success(Unit)
    }

    suspend fun sendVerifyCode(phone: String): RepoResult<Unit?> {
        // 发送请求时即记录时间，用于重发倒计时
        val task = ParseCloud.callFunctionInBackground<Unit>(
            "SendVerifyCode",
            mapOf<String, String>("phone" to phone)
        ).apply { lastSendVCTime = System.currentTimeMillis() }
        // The timestamp is set as soon as the call is made, so a send that later fails still
        // starts the 60-second countdown.
        return task.awaitTask()
    }

    /**
     * The verification code is passed as the password to Parse's standard login.
     */
    suspend fun loginWithPhone(phone: String, code: String): RepoResult<Unit> {
        val r = ParseUser.logInInBackground(
            phone,
            code
        ).awaitTask()
        if (!r.success) return r.copyWithoutData()
        val user = r.data?.getAsModel()
        MobclickAgent.onProfileSignIn("telephone", phone)
        currentUser.value = user
        return refreshData()
    }

    suspend fun loginWithThirdParty(
        account: BoundAccount,
        authId: String,
        accessToken: String
    ): RepoResult<Unit> {
        val user = currentUser.value
        val authData = mapOf<String, String>(
            "id" to authId,
            "access_token" to accessToken
        )
        // An anonymous user tries to link first, so the same user object gains the third-party
        // auth. A null or non-anonymous user goes straight to login with the auth data.
        if (user != null && user.isAnonymous) {
            val linked = ParseUser.getCurrentUser().linkWithInBackground(
                account.authType,
                authData
            ).awaitTask()

            // 情况 1：关联成功
            if (linked.success) {
                // No refreshData here, because the signed-in user is unchanged apart from the new
                // auth id.
                currentUser.updateUser { account.updateAuthId(it, authId) }
                return linked.copyWithData(Unit)
            }

            // 情况 2：该第三方账号已关联其他用户 (错误码 208)
            if (linked.code != 208) {
                return linked.copyWithoutData()
            }
            // 此时执行下面的代码：直接用第三方账号登录
        }
        // Reached when the user is null or not anonymous, or when linking returned code 208.
        // Logging in then replaces the anonymous user with the account already linked to these
        // credentials.
        val res = ParseUser.logInWithInBackground(
            account.authType,
            authData
        ).awaitTask()
        if (!res.success) return res.copyWithoutData()
        val u = res.data!!.getAsModel();
        MobclickAgent.onProfileSignIn(account.authType, authId)
        currentUser.value = u
        return refreshData()
    }

    /**
     * The refreshAll result is ignored, and currentUser is cleared only after it completes.
     */
    suspend fun logout() {
        ParseUser.logOutInBackground().awaitTask(5000)
        MobclickAgent.onProfileSignOff()
        repoManager.refreshAll()
        currentUser.value = null
    }

    suspend fun deregister(): RepoResult<Unit> {
        val r = ParseCloud.callFunctionInBackground<Unit>(
            "Deregister",
            emptyMap<String, Any>()
        ).awaitTask()

        // Only a successful deregistration signs out locally. On failure the session is kept and
        // the error is returned.
        if (r.success) {
            logout();
        }
        return r;
    }

    // 生成邀请码
    suspend fun generateInviteCode(): RepoResult<Unit> {
        val r = ParseCloud.callFunctionInBackground<Unit>(
            "GenerateInviteCode",
            emptyMap<String, Any>()
        ).awaitTask()

        if (r.success) {
            // 邀请码也是 User 字段，需要重新拉取最新 User
            return fetchCurrentUser()
        }
        return r
    }

    // 输入对方邀请码
    suspend fun acceptInvite(inviteCode: String): RepoResult<Unit> {
        val r = ParseCloud.callFunctionInBackground<Unit>(
            "UserInvite",
            mapOf<String, String>("inviteCode" to inviteCode)
        ).awaitTask()

        if (r.success) {
            return fetchCurrentUser()
        }
        return r
    }

    /**
     * Saved with saveEventually, so the local model changes at once even if the server write is
     * deferred.
     */
    fun updateNickname(nickname: String) {
        val u = ParseUser.getCurrentUser() ?: return
        u.setNickName(nickname)
        u.saveEventually();
        currentUser.value = currentUser.value?.copy(nickName = nickname)
    }

    /** Signed in with an account of one's own (not the anonymous one). */
    fun isLoggedIn(): Boolean = currentUser.value?.isAnonymous == false

    /**
     * Falls back to the cached Parse user when nothing is loaded yet. A missing expiry counts as
     * 0, so a user marked VIP with no expiry time is treated as expired.
     */
    fun isVip(): Boolean {
        val u = currentUser.value ?: ParseUser.getCurrentUser()?.getAsModel()
        if (u == null) return false
        if (u.isVip != true) return false
        val expiredTimeValue = u.vipExpiredTime?.time ?: 0L;
        return expiredTimeValue > timeRepo.serverTime
    }

    suspend fun uploadAvatar(bs: ByteArray, act: MainActivity): RepoResult<Unit> {
        val u =
            ParseUser.getCurrentUser() ?: return RepoResult.failure(-1, "用户未登录");
        val file = ParseFile("avatar-${u.objectId}.png", bs)

        // The file is uploaded first so that file.url exists before it is set on the user and
        // copied into the model.
        val r = file.saveInBackground().awaitTask()
        if (!r.success) return r.copyWithoutData()
        u.setAvatar(file)
        u.saveEventually()
        // 头像地址不变时清除图片内存缓存，确保显示新头像
        act.imageLoader.memoryCache?.remove(MemoryCache.Key(file.url))
        currentUser.value = currentUser.value?.copy(avatar = file.url)
        return RepoResult.success(Unit)
    }

    suspend fun linkThirdParty(
        target: BoundAccount,
        authId: String,
        accessToken: String
    ): RepoResult<Unit> {
        val authData = mapOf<String, String>(
            "id" to authId,
            "access_token" to accessToken
        )
        val user = ParseUser.getCurrentUser();
        // copyWithData(Unit) discards the returned user; on success only the auth id in the cached
        // model changes.
        val r = user.linkWithInBackground(target.authType, authData).awaitTask().copyWithData(Unit)
        if (r.success) {
            currentUser.updateUser { target.updateAuthId(it, authId) }
        }
        return r;
    }

    suspend fun unlinkThirdParty(target: BoundAccount): RepoResult<Unit> {
        val user = ParseUser.getCurrentUser();

        val r = user.unlinkFromInBackground(target.authType).awaitTask().copyWithData(Unit)
        if (r.success) {
            currentUser.updateUser { target.clearAuthId(it) }
        }
        return r;
    }


    /**
     * Seconds left of the 60-second resend wait, rounded to the nearest second. Example: a send
     * 30,400 ms ago leaves 29,600 ms, which gives 29.6 and rounds to 30; after 60 s the negative
     * remainder is clamped to 0.
     */
    val vcResendRemaining: Int get() {
        val lastTime = lastSendVCTime;
        val remainingMs = (lastTime + 60_000L) - System.currentTimeMillis()
        val remainingSeconds = if (remainingMs < 0) 0L else remainingMs
        val v = (remainingSeconds / 1000f).roundToInt();
        return v
    }
}
