// Stand-in for SlidingRootNav's DragStateListener: told when the content starts moving and where it
// came to rest (menu opened or not).
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
