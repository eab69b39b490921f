// Stand-in for SlidingRootNav's SlidingRootNav: the handle that SlidingRootNavBuilder.inject returns.
package com.yarolegovich.slidingrootnav;

/**
 * Only three of the library interface's methods are declared here.
 */
public interface SlidingRootNav {
    boolean isMenuOpened();

    void closeMenu();

    void openMenu();
}
