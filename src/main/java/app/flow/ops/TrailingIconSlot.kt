/*
 * Turns layout measurements into image sizes for a downstream collector. A measurement that yields
 * no usable size emits nothing.
 */
package app.flow.ops

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.image.size.DimensionDefaults
import app.image.size.ImageSize
import app.image.size.PixelDimension
import kotlin.math.roundToInt

/**
 * Mode 0 drops null values, mode 1 maps a [Size] and other modes map [Constraints]
 * to an [ImageSize] before passing it on.
 */
class TrailingIconSlot(
    val downstream: ValueCollector,
    val mode: Int,
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Only filters; non-null values pass on unchanged.
            0 -> if (value != null) downstream.emit(value)
            1 -> {
                val size = value as Size
                // Size.Unspecified maps to ImageSize.unspecified rather than null, so it is still
                // emitted.
                val imageSize: ImageSize? = if (size == Size.Unspecified) {
                    ImageSize.unspecified
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // An infinite side becomes DimensionDefaults.undefined instead of a rounded
                    // pixel count.
                    val width = if (size.width.isFinite()) {
                        PixelDimension(size.width.roundToInt())
                    } else {
                        DimensionDefaults.undefined
                    }
                    val height = if (size.height.isFinite()) {
                        PixelDimension(size.height.roundToInt())
                    } else {
                        DimensionDefaults.undefined
                    }
                    ImageSize(width, height)
                } else {
                    null
                }
                if (imageSize != null) downstream.emit(imageSize)
            }
            else -> {
                val constraints = value as Constraints
                // Constraints whose area is certainly zero give null, so nothing is emitted.
                val imageSize: ImageSize? = if (!constraints.isZero) {
                    // The maximum bounds become the size. For example, a maxWidth of 300 with an
                    // unbounded height gives 300 x undefined.
                    val width = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        DimensionDefaults.undefined
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        PixelDimension(constraints.maxHeight)
                    } else {
                        DimensionDefaults.undefined
                    }
                    ImageSize(width, height)
                } else {
                    null
                }
                if (imageSize != null) downstream.emit(imageSize)
            }
        }
    }
}
