/*
 * A view command that, when performed, moves a bottom sheet to the state held in index. It ignores
 * the view and the arguments and always reports success.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

public class BehaviorCallback implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int index;

    public BehaviorCallback(BottomSheetBehavior behavior, int index) {
        this.behavior = behavior;
        this.index = index;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments action) {
        behavior.setState(index);
        return true;
    }
}
