// Stand-in for compose's abstract compose-view base, which app/compose/host/ComposeHostView.kt extends (compose ui
// is not on the class path); nothing of it is called.
package androidx.compose.ui.platform;

/**
 * Empty here, unlike Compose's AbstractComposeView, which is a ViewGroup.
 */
public abstract class AbstractComposeView {
}
