/*
 * Gives the app's Java code a callable entry point for Compose and Glance library functions whose
 * own JVM names it cannot write. Each function makes one library call and adds no state of its
 * own. The composable wrappers declare the same defaults as the library, so Kotlin fills in any
 * argument that Java marks as left at its default. The "$default" helpers resolve those arguments
 * by hand: for each bit set in the mask, they substitute the default written in the helper for the
 * argument that Java passed.
 */
@file:JvmName("JvmNames")

package app.counter.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider

/*
 * Library functions under the JVM names that the app's Java files call. The real names carry a
 * hyphen (Text-Nvy7gAk, padding-VpY3zN4, ...) or are synthetic ($default), so Java cannot name
 * them; each function here carries the same name with "_" for "-" and forwards to the library.
 * Composables declare the library's defaults, so the composer, change and default masks that
 * Java passes line up with the library's own signature.
 */

@Composable
@NonRestartableComposable
@JvmName("Text_Nvy7gAk")
fun textNvy7gAk(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

/**
 * Shares its JVM name with the Painter overload below, which is allowed because the first
 * parameter types (ImageVector and Painter) differ. The tint default is read from
 * LocalContentColor at the call site, so an icon with no tint takes the colour of the surrounding
 * content.
 */
@Composable
@NonRestartableComposable
@JvmName("Icon_ww6aTOc")
fun iconWw6aTOc(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * Painter form of the icon wrapper. Java picks between this and the ImageVector form by the static
 * type of the first argument.
 */
@Composable
@NonRestartableComposable
@JvmName("Icon_ww6aTOc")
fun iconWw6aTOc(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, tint)

/**
 * The unselectedContentColor default refers to selectedContentColor. If Java overrides only the
 * selected colour, the unselected tab uses that colour too, so the two states look the same unless
 * both are passed.
 */
@Composable
@NonRestartableComposable
@JvmName("Tab_wqdebIU")
fun tabWqdebIU(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) = Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource)

/**
 * The scrollState default calls rememberScrollState(), so it is remembered in the current
 * composition and must be reached from a composable call. The content lambda comes last and has no
 * default, so Java must always pass it.
 */
@Composable
@NonRestartableComposable
@JvmName("DropdownMenu_IlH_yew")
fun dropdownMenuIlHyew(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) = DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
    tonalElevation, shadowElevation, border, content)

/**
 * Wraps the indicator form that takes no progress value, so it draws the indeterminate spinner.
 * Its trackColor and strokeCap defaults come from the indeterminate constants in
 * ProgressIndicatorDefaults. The opt-in is needed because one of these defaults is marked
 * experimental.
 */
@Composable
@NonRestartableComposable
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("CircularProgressIndicator_4lLiAd8")
fun circularProgressIndicator4lLiAd8(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)

/** ButtonDefaults.buttonColors-ro_MJ88. */
@Composable
@JvmName("buttonColors_ro_MJ88")
fun buttonColorsRoMJ88(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** IconButtonDefaults.iconButtonColors-ro_MJ88. */
@Composable
@JvmName("iconButtonColors_ro_MJ88")
fun iconButtonColorsRoMJ88(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = LocalContentColor.current,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
): IconButtonColors =
    IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** ButtonDefaults.buttonElevation-R_JCAzs. */
@Composable
@JvmName("buttonElevation_R_JCAzs")
fun buttonElevationRJCAzs(
    defaultElevation: Dp = 0.dp,
    pressedElevation: Dp = 0.dp,
    focusedElevation: Dp = 0.dp,
    hoveredElevation: Dp = 1.dp,
    disabledElevation: Dp = 0.dp,
): ButtonElevation = ButtonDefaults.buttonElevation(defaultElevation, pressedElevation, focusedElevation,
    hoveredElevation, disabledElevation)

// Modifiers, shapes and arrangements. "$default" forms take the default mask (bit n = parameter n
// left at its default) and the unused marker, as the library's synthetic ones do.

@JvmName("padding_3ABfNKs")
fun padding3ABfNKs(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * Horizontal padding goes on both left and right, and vertical padding on both top and bottom. For
 * example, (8.dp, 4.dp) adds 16.dp to the width and 8.dp to the height.
 */
@JvmName("padding_VpY3zN4")
fun paddingVpY3zN4(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

/**
 * Bit 1 resets horizontal to 0.dp and bit 2 resets vertical to 0.dp. For example, mask 2 with
 * horizontal 8.dp gives padding(8.dp, 0.dp), so only the sides are padded.
 */
@JvmName("padding_VpY3zN4\$default")
fun paddingVpY3zN4Default(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

/**
 * Arguments are taken in the order start, top, end, bottom. Start and end follow the layout
 * direction, so under right-to-left text start becomes the right edge.
 */
@JvmName("padding_qDBjuR0")
fun paddingQDBjuR0(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start, top, end, bottom)

/**
 * Bits 1, 2, 4 and 8 map in order to start, top, end and bottom. Each set bit turns that side into
 * 0.dp. For example, mask 12 (4 | 8) with all sides 6.dp pads only start and top by 6.dp.
 */
@JvmName("padding_qDBjuR0\$default")
fun paddingQDBjuR0Default(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start,
        if (mask and 2 != 0) 0.dp else top,
        if (mask and 4 != 0) 0.dp else end,
        if (mask and 8 != 0) 0.dp else bottom,
    )

/**
 * Asks for a fixed width and height. The result still has to fit within the constraints of the
 * parent.
 */
@JvmName("size_VpY3zN4")
fun sizeVpY3zN4(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

/**
 * Fixes only the height and leaves the width to other modifiers or the content.
 */
@JvmName("height_3ABfNKs")
fun height3ABfNKs(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/**
 * Draws a stroke of the given width around the given shape. Since padding is added by separate
 * modifiers, the chain order decides whether the border sits inside or outside that padding.
 */
@JvmName("border_xT4_qwU")
fun borderXT4qwU(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

/**
 * Single-value form: the same Dp is used for both width and height, which makes the box square.
 */
@JvmName("size_3ABfNKs")
fun size3ABfNKs(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Bit 1 restores the full fraction 1f. Otherwise the fraction is used as given, so 0.5f takes half
 * of the available width.
 */
@JvmName("fillMaxWidth\$default")
fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

/**
 * Same mask rule as the width helper, but the fraction applies to both the width and the height.
 */
@JvmName("fillMaxSize\$default")
fun fillMaxSizeDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

/**
 * The ratio is always used as passed, because only bit 2 is checked. Bit 2 resets
 * matchHeightConstraintsFirst to false, which makes the width constraints decide the size first.
 */
@JvmName("aspectRatio\$default")
fun aspectRatioDefault(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst)

/**
 * The colour is always used as passed. Bit 2 or a null shape falls back to RectangleShape, so Java
 * can pass null to get a plain rectangle.
 */
@JvmName("background_bw27NRU\$default")
fun backgroundBw27NRUDefault(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

/**
 * Bits 1, 2, 4 and 8 reset, in order, enabled to true, onClickLabel to null, role to null and
 * interactionSource to null. onClick is never masked and must always be passed. For example, mask
 * 14 keeps only the enabled value that Java gave.
 */
@JvmName("clickable_oSLSa3U\$default")
fun clickableOSLSa3UDefault(
    modifier: Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    interactionSource: MutableInteractionSource?,
    onClick: () -> Unit,
    mask: Int,
    marker: Any?,
): Modifier = modifier.clickable(
    enabled = if (mask and 1 != 0) true else enabled,
    onClickLabel = if (mask and 2 != 0) null else onClickLabel,
    role = if (mask and 4 != 0) null else role,
    interactionSource = if (mask and 8 != 0) null else interactionSource,
    onClick = onClick,
)

/**
 * One radius is used for all four corners, so 8.dp rounds every corner equally.
 */
@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShape0680j4(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/**
 * Corners run clockwise from topStart. Each bit, from 1 through 8, resets one corner to 0.dp. For
 * example, mask 12 with all corners 16.dp rounds only the top corners, which gives a tab-like
 * shape.
 */
@JvmName("RoundedCornerShape_a9UjIt4\$default")
fun roundedCornerShapeA9UjIt4Default(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, mask: Int, marker: Any?): RoundedCornerShape =
    RoundedCornerShape(
        if (mask and 1 != 0) 0.dp else topStart,
        if (mask and 2 != 0) 0.dp else topEnd,
        if (mask and 4 != 0) 0.dp else bottomEnd,
        if (mask and 8 != 0) 0.dp else bottomStart,
    )

/** Arrangement.spacedBy-D5KLDUw. */
@JvmName("spacedBy_D5KLDUw")
fun spacedByD5KLDUw(space: Dp, alignment: Alignment.Horizontal): Arrangement.Horizontal =
    Arrangement.spacedBy(space, alignment)

/** Arrangement.spacedBy-D5KLDUw. */
@JvmName("spacedBy_D5KLDUw")
fun spacedByD5KLDUw(space: Dp, alignment: Alignment.Vertical): Arrangement.Vertical =
    Arrangement.spacedBy(space, alignment)

/** Arrangement.spacedBy-0680j_4. */
@JvmName("spacedBy_0680j_4")
fun spacedBy0680j4(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

// Value classes: constructors and boxing.

/** Dp.constructor-impl. */
@JvmName("constructor_impl")
fun dpConstructorImpl(value: Float): Dp = Dp(value)

/** Updater.constructor-impl. */
@JvmName("constructor_impl")
fun <T> updaterConstructorImpl(composer: Composer): Updater<T> = Updater(composer)

/** Updater.set-impl. */
@JvmName("set_impl")
fun <T, V> updaterSetImpl(updater: Updater<T>, value: V, block: T.(V) -> Unit) = updater.set(value, block)

/** TextUnit.box-impl. */
@JvmName("box_impl")
fun textUnitBoxImpl(value: TextUnit): TextUnit? = value

/** Glance FontWeight.Normal, boxed (FontWeight.box-impl(FontWeight.Companion.getNormal-WjrlUT0())). */
@JvmName("getNormal_WjrlUT0")
fun glanceFontWeightNormal(): androidx.glance.text.FontWeight? = androidx.glance.text.FontWeight.Normal

/** Glance TextAlign.Center, boxed (TextAlign.box-impl(TextAlign.Companion.getCenter-ROrN78o())). */
@JvmName("getCenter_ROrN78o")
fun glanceTextAlignCenter(): androidx.glance.text.TextAlign? = androidx.glance.text.TextAlign.Center

/** TextAlign.Center, boxed (TextAlign.box-impl(TextAlign.Companion.getCenter-e0LSkKk())). */
@JvmName("getCenter_e0LSkKk")
fun textAlignCenter(): TextAlign? = TextAlign.Center

/** TextOverflow.Companion.getEllipsis-gIe3tQ8. */
@JvmName("getEllipsis_gIe3tQ8")
fun textOverflowEllipsis(): TextOverflow = TextOverflow.Ellipsis

/** BlurredEdgeTreatment.equals-impl0. */
@JvmName("equals_impl0")
fun blurredEdgeTreatmentEquals(first: BlurredEdgeTreatment, second: BlurredEdgeTreatment): Boolean = first == second

/** BlurredEdgeTreatment.Companion.getUnbounded---Goahg. */
@JvmName("getUnbounded___Goahg")
fun blurredEdgeTreatmentUnbounded(): BlurredEdgeTreatment = BlurredEdgeTreatment.Unbounded

/** TileMode.Companion.getDecal-3opZhB0. */
@JvmName("getDecal_3opZhB0")
fun tileModeDecal(): TileMode = TileMode.Decal

/** TileMode.Companion.getClamp-3opZhB0. */
@JvmName("getClamp_3opZhB0")
fun tileModeClamp(): TileMode = TileMode.Clamp

/** SnapshotStateKt.mutableStateOf$default. */
@JvmName("mutableStateOf\$default")
fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

// ColorScheme getters (ColorScheme.getPrimary-0d7_KjU(), ...), with the scheme as argument.

@JvmName("getPrimary_0d7_KjU")
fun primaryOf(scheme: ColorScheme): Color = scheme.primary

/**
 * Like the other getters in this group, it returns a single Color from the scheme passed in. It
 * holds no reference to a theme, so the caller decides which scheme is read.
 */
@JvmName("getPrimaryContainer_0d7_KjU")
fun primaryContainerOf(scheme: ColorScheme): Color = scheme.primaryContainer

/**
 * Returns the scheme's secondary colour.
 */
@JvmName("getSecondary_0d7_KjU")
fun secondaryOf(scheme: ColorScheme): Color = scheme.secondary

/**
 * Returns the scheme's secondaryContainer colour.
 */
@JvmName("getSecondaryContainer_0d7_KjU")
fun secondaryContainerOf(scheme: ColorScheme): Color = scheme.secondaryContainer

/**
 * Returns the colour used for content drawn on primaryContainer.
 */
@JvmName("getOnPrimaryContainer_0d7_KjU")
fun onPrimaryContainerOf(scheme: ColorScheme): Color = scheme.onPrimaryContainer

/**
 * Returns the scheme's tertiaryContainer colour.
 */
@JvmName("getTertiaryContainer_0d7_KjU")
fun tertiaryContainerOf(scheme: ColorScheme): Color = scheme.tertiaryContainer

/**
 * Returns the scheme's error colour.
 */
@JvmName("getError_0d7_KjU")
fun errorOf(scheme: ColorScheme): Color = scheme.error

/**
 * Returns the colour used for content drawn on error.
 */
@JvmName("getOnError_0d7_KjU")
fun onErrorOf(scheme: ColorScheme): Color = scheme.onError

/**
 * Returns the scheme's surface colour.
 */
@JvmName("getSurface_0d7_KjU")
fun surfaceOf(scheme: ColorScheme): Color = scheme.surface

/**
 * Returns the colour used for content drawn on surface.
 */
@JvmName("getOnSurface_0d7_KjU")
fun onSurfaceOf(scheme: ColorScheme): Color = scheme.onSurface

/**
 * Returns the scheme's surfaceVariant colour.
 */
@JvmName("getSurfaceVariant_0d7_KjU")
fun surfaceVariantOf(scheme: ColorScheme): Color = scheme.surfaceVariant

/**
 * Returns the colour used for content drawn on surfaceVariant.
 */
@JvmName("getOnSurfaceVariant_0d7_KjU")
fun onSurfaceVariantOf(scheme: ColorScheme): Color = scheme.onSurfaceVariant

/**
 * Returns the scheme's surfaceContainerHigh colour.
 */
@JvmName("getSurfaceContainerHigh_0d7_KjU")
fun surfaceContainerHighOf(scheme: ColorScheme): Color = scheme.surfaceContainerHigh

/**
 * Returns the scheme's outline colour.
 */
@JvmName("getOutline_0d7_KjU")
fun outlineOf(scheme: ColorScheme): Color = scheme.outline

/**
 * Returns the scheme's outlineVariant colour.
 */
@JvmName("getOutlineVariant_0d7_KjU")
fun outlineVariantOf(scheme: ColorScheme): Color = scheme.outlineVariant

// Glance.

@JvmName("cornerRadius_3ABfNKs")
fun cornerRadius3ABfNKs(modifier: GlanceModifier, radius: Dp): GlanceModifier = modifier.cornerRadius(radius)

/**
 * Shares its JVM name with the Compose padding helper above. The two can coexist because the
 * receiver here is a GlanceModifier, which changes the JVM signature. The mask rule is the same:
 * bit 1 zeroes horizontal and bit 2 zeroes vertical.
 */
@JvmName("padding_VpY3zN4\$default")
fun glancePaddingVpY3zN4Default(modifier: GlanceModifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): GlanceModifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

/** The glance TextStyle constructor with its default mask (the library's is synthetic). */
@JvmName("TextStyle")
fun glanceTextStyle(
    color: ColorProvider,
    fontSize: TextUnit?,
    fontWeight: androidx.glance.text.FontWeight?,
    fontStyle: androidx.glance.text.FontStyle?,
    textAlign: androidx.glance.text.TextAlign?,
    textDecoration: androidx.glance.text.TextDecoration?,
    fontFamily: androidx.glance.text.FontFamily?,
    mask: Int,
    marker: Any?,
): androidx.glance.text.TextStyle {
    // A TextStyle built with no arguments supplies the library's default value for each field.
    // Reading defaults from it means this helper does not have to repeat those values, which keeps
    // it aligned with the library's own defaults.
    val defaults = androidx.glance.text.TextStyle()
    // Bits 1 through 64 map in order to color, fontSize, fontWeight, fontStyle, textAlign,
    // textDecoration and fontFamily. A set bit takes that field from the default instance. For
    // example, mask 5 (1 | 4) uses the default colour and weight and takes every other field from
    // the arguments.
    return androidx.glance.text.TextStyle(
        color = if (mask and 1 != 0) defaults.color else color,
        fontSize = if (mask and 2 != 0) defaults.fontSize else fontSize,
        fontWeight = if (mask and 4 != 0) defaults.fontWeight else fontWeight,
        fontStyle = if (mask and 8 != 0) defaults.fontStyle else fontStyle,
        textAlign = if (mask and 16 != 0) defaults.textAlign else textAlign,
        textDecoration = if (mask and 32 != 0) defaults.textDecoration else textDecoration,
        fontFamily = if (mask and 64 != 0) defaults.fontFamily else fontFamily,
    )
}
