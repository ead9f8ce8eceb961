package app.account

import androidx.compose.runtime.Composable

/** Shared lambdas of the user page that the compiled menu in ScreenLambda reads. */
object UserEditLambdas {
    /** Text of the 注销账号 menu item: the delete icon and its label. */
    @JvmField
    val itemText: @Composable () -> Unit = { ComposableLambdaSwitch(9).Content() }
}
