/*
 * JSON body naming one launch option and its values; the constructor keeps the caller's list
 * itself, not a copy.
 */
package analytics;

import java.util.ArrayList;

public final class LaunchOption extends JsonFrame {
    public final String name;
    public final ArrayList<String> values;

    public LaunchOption(String name, ArrayList<String> values) {
        this.name = name;
        this.values = values;
    }
}
