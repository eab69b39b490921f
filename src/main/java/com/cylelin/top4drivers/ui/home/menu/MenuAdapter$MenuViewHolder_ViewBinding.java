/*
 * Binds the menu row's icon and label views onto a MenuAdapter.MenuViewHolder by resource id;
 * construction fails if either view is missing or has another type, and unbind releases nothing.
 */
package com.cylelin.top4drivers.ui.home.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
    public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder target, View source) {
        target.imgMenuIcon = Utils.findRequiredViewAsType(source, R.id.img_menu_icon, "field 'imgMenuIcon'", ImageView.class);
        target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
