package app.counter.ui

/**
 * The background pages under the other names their helpers use for them.
 */
typealias BackgroundPicker = BgMarket
typealias BgScreen = BgMarket
typealias HostContext = BgPreview
typealias BackgroundPreview = BgPreview
typealias BgDetail = BgEdit
typealias BackgroundTapAction = BgEdit
typealias BackgroundViewModel = BgEdit
typealias BackgroundPickerState = MineBgView

/** The preview's button labels, as BgPreviewContentLambda names them. */
object BgPreviewLambdas {
    val bgCardLambda = ComposeLambdas.bgPreviewUseNowButton
    val bgPreviewLambda = ComposeLambdas.bgPreviewDownloadButton
}
