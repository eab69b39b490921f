/*
 * Builds the navigation drawer's entries in display order, each pairing a string key, a selector
 * drawable and a label.
 */
package com.cylelin.top4drivers.utils;

import com.cylelin.top4drivers.R;

import app.model.DrawerMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuItems {

    public static List<DrawerMenuItem> getDrawerMenuItems() {
        // Capacity 9 matches the nine entries added below; each call returns a new list, so
        // changes to it don't affect later calls.
        List<DrawerMenuItem> menuItems = new ArrayList<>(9);
        menuItems.add(new DrawerMenuItem("home",R.drawable.selector_menu_book_driver, "Book Driver"));
        menuItems.add(new DrawerMenuItem("history",R.drawable.selector_menu_my_trip, "My Trips"));
        menuItems.add(new DrawerMenuItem("emergency",R.drawable.selector_menu_emergency, "Emergency"));
        menuItems.add(new DrawerMenuItem("valet_parking",R.drawable.selector_menu_wallet_parking, "Valet Parking"));
        menuItems.add(new DrawerMenuItem("driver_jobs",R.drawable.selector_menu_driver_jobs, "Driver Jobs"));
        menuItems.add(new DrawerMenuItem("customer_care",R.drawable.selector_menu_customer_care, "Customer Care"));
        menuItems.add(new DrawerMenuItem("terms",R.drawable.selector_menu_terms_condition, "Terms & Conditions"));
        menuItems.add(new DrawerMenuItem("tariff",R.drawable.selector_menu_tariff, "Tariff"));
        menuItems.add(new DrawerMenuItem("about",R.drawable.selector_menu_about_us, "About"));
        return menuItems;
    }
}
