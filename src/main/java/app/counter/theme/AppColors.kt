package app.counter.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours that the screens and widgets use besides the MaterialTheme scheme. The "Light"
 * and "OnDark" names are the light tones for text on a dark background, the "Dark" and "OnLight"
 * names the dark tones for text on a light background.
 */
class AppColors {
    companion object {
        // Splash subtitle
        val highlight = Color(0xFFFF6D6D)
        val accent = Color(0xFF4C8DFF)
        val subtitleText = Color(0xFF333333)

        // Mine page cards
        val textPrimary = Color(0xFF333333)
        val textSecondary = Color(0xFF666666)
        val vipColor = Color(0xFFD4A04C)
        val borderColor = Color(0xFFE8D3A8)
        val descColor = Color(0xFF999999)
        val emojiColor = Color(0xFF000000)

        // Title bars of the login pages
        val titleBarColor = Color(0xFF1C1B1F)
        val titleColor = Color(0xFF1C1B1F)

        // Event screenshot
        val divider = Color(0x1F000000)
        val title = Color(0xFF1C1B1F)
        val subtitle = Color(0xFF49454F)

        // Event list promotion
        val promoTitle = Color(0xFFFFFFFF)
        val promoAction = Color(0xFFFFE082)

        // Event cards on a background image
        val TextLight = Color(0xFFFFFFFF)
        val TextDark = Color(0xFF1C1B1F)
        val StatusLight = Color(0xFFFFFFFF)
        val StatusDark = Color(0xFF1C1B1F)
        val SubtextLight = Color(0xFFF5F5F5)
        val SubtextDark = Color(0xFF49454F)

        // Widget items on a background image
        val titleOnLightBg = Color(0xFF1C1B1F)
        val titleOnDarkBg = Color(0xFFFFFFFF)
        val statusOnLightBg = Color(0xFF1C1B1F)
        val statusOnDarkBg = Color(0xFFFFFFFF)
        val labelOnLightBg = Color(0xFF49454F)
        val labelOnDarkBg = Color(0xFFF5F5F5)

        // Glance widgets on a background image
        val textOnLight = Color(0xFF1C1B1F)
        val textOnDark = Color(0xFFFFFFFF)
        val subtextOnLight = Color(0xFF49454F)
        val subtextOnDark = Color(0xFFF5F5F5)
        val labelOnLight = Color(0xFF49454F)
        val labelOnDark = Color(0xFFF5F5F5)
    }
}
