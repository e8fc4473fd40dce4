/*
 * Writes the given string into the clear cache label.
 */
package app.guide

class SetTitleTextLambda(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(str: String) {
        fragment.binding.tvClearCache.text = str
    }
}
