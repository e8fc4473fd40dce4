/*
 * Chooses between the blocking update prompt and the skippable one.
 */
package app.dialog

/** Kind of update prompt: FORCE blocks the app, RECOMMEND can be skipped. */
enum class DialogType {
    FORCE,
    RECOMMEND
}
