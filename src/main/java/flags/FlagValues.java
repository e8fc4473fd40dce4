/*
 * The held reference is a final field set once, so a snapshot keeps the same settings object for
 * its whole life.
 */
package flags;

/**
 * A snapshot of flag values; getValue() gives the settings object it holds.
 */
public final class FlagValues {
    private final Object value;

    public FlagValues(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
