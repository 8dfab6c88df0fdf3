/*
 * A listener that only keeps a reference to a bottom sheet behavior and adds no behavior of its
 * own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import listener.BehaviorListener;

public class BehaviorHolder implements BehaviorListener {
    public final BottomSheetBehavior behavior;

    public BehaviorHolder(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
