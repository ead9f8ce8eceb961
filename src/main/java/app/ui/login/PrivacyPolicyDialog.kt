/*
 * Shows a confirmation dialog before login that asks the user to read the privacy policy and the
 * user agreement. Both titles appear as highlighted links. The text is an annotated string in
 * which each link span carries its URL as an annotation tagged by name. Taps go to a MultiLambda
 * built from the same text and this dialog. Agreeing dismisses the dialog with true, and
 * cancelling dismisses it with false.
 */
package app.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.counter.event.PrivacyAgreement
import app.counter.ui.MultiLambda
import app.counter.widgets.DialogItem

class PrivacyPolicyDialog : DialogItem() {

    override val title: String get() = "温馨提示"

    @Composable
    override fun ColumnScope.Content() {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                append("登录前请仔细阅读")
                // The annotation covers only the highlighted title, so taps elsewhere find no URL.
                // The matching pop() must follow, or the later text would inherit this tag.
                pushStringAnnotation(tag = "隐私政策", annotation = PrivacyAgreement.getPrivacyUrl())
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append("《隐私政策》")
                }
                pop()
                append("和")
                pushStringAnnotation(tag = "用户协议", annotation = PrivacyAgreement.getAgreementUrl())
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                    append("《用户协议》")
                }
                pop()
                append("文件，点击同意即勾选下方同意隐私政策及用户协议。")
            }
        }
        ClickableText(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 12.dp),
            onClick = remember(text, this@PrivacyPolicyDialog) {
                // At runtime the object must implement a one-argument function, because
                // ClickableText passes it the character offset that was tapped.
                MultiLambda(9, text, this@PrivacyPolicyDialog) as (Int) -> Unit
            }
        )
    }

    override val positiveText: String get() = "同意"

    override fun confirm() {
        super.dismiss(true)
    }

    override val negativeText: String get() = "取消"

    override fun cancel() {
        // Dismissing with false lets the caller tell a cancel apart from an agreement.
        super.dismiss(false)
    }

}
