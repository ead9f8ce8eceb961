/*
 * Shows a reward video on the host's activity and returns its result.
 */
package app.counter.widgets

import ads.AdsUtil

internal suspend fun restorePurchasesAltTask(
    bp: BgPicker,
) = AdsUtil.instance.showRewardVideo(bp.host.getActivity())
