/*
 * Declares a command that acts on a view, given extra arguments, and returns a boolean.
 */
package accessibility;

import android.view.View;

/**
 * An action performed on a view.
 */
public interface ViewCommand {
    /**
     * What a command is given besides the view.
     */
    class Arguments {
    }

    boolean perform(View view, Arguments arguments);
}
