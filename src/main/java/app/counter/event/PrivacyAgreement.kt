/*
 * Stores the privacy-consent flag through a preference delegate that defaults to false. It also
 * builds agreement and privacy URLs ending in the language string resource, which becomes "null"
 * when there is no context.
 */
package app.counter.event

import ads.AppHolder
import com.mimetra.app.counter.R

object PrivacyAgreement {

    private val privacyAgreedPref = preferenceOf("is_privacy_agreed", false)

    var isAgreed: Boolean by privacyAgreedPref

    fun getAgreementUrl(): String {
        return "https://app.appmaker.example/common/agreement/counter/${AppHolder.instance.context?.getString(R.string.language)}"
    }

    fun getPrivacyUrl(): String {
        return "https://app.appmaker.example/common/privacy/counter/${AppHolder.instance.context?.getString(R.string.language)}"
    }
}
