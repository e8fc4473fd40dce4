// Stand-in for the compose graphics color constructor used by ui/graphics/Color.kt (compose ui-graphics is not on
// the class path): packs a 32-bit ARGB value into a color Long of the sRGB space (id 0 in the low bits).
package androidx.compose.ui.platform;

public final class j_2 {
    public static long a(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
