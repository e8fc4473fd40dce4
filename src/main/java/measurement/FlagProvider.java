/*
 * get() reads FlagStore.current on every call, so callers see the latest snapshot rather than one
 * captured earlier.
 */
package measurement;

import flags.FlagStore;
import flags.FlagValues;

/**
 * Gives the flag values in force.
 */
public final class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    public FlagValues get() {
        return FlagStore.current;
    }
}
