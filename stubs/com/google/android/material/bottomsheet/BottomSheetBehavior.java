// Stand-in for Material's BottomSheetBehavior: keeps the state that setState(int) sets.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;

    public void setState(int state) {
        // Stores any value; Material's class rejects the dragging and settling states.
        this.state = state;
    }
}
