/*
 * Runs the repo manager's throttled refresh for the account manager, passing false.
 */
package app.counter.auth

class RefreshJob(
    private val repository: AccountManager
) {
    suspend fun run() {
        repository.repoManager.refreshWithThrottle(repository, false)
    }
}
