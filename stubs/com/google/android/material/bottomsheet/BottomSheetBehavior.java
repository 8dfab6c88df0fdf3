// Stand-in for Material's BottomSheetBehavior: keeps the state that J(int), the state setter, sets.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;

    public void J(int state) {
        this.state = state;
    }
}
