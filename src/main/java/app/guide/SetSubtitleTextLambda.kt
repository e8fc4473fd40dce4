/*
 * Writes the given string into the cache directory size label.
 */
package app.guide

class SetSubtitleTextLambda(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(str: String) {
        fragment.binding.tvCacheDirSize.text = str
    }
}
