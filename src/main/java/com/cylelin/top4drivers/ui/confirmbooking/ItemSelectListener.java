/*
 * Callback carrying the index of the item the user selected.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

public interface ItemSelectListener {
    void onItemSelected(int index);
}
