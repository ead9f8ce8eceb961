package ads

import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.Settings

/** Adds bg to the favourite backgrounds of the settings (kind 5); a repeated bg is not added twice. */
class BackgroundUpdater(private val bg: Background, private val kind: Int) : (Settings?) -> Settings? {
    override fun invoke(settings: Settings?): Settings? {
        if (settings == null || settings.favBgs.any { it.id == bg.id }) return settings
        return settings.copy(favBgs = settings.favBgs + bg)
    }
}
