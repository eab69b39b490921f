/*
 * Connects the activity's fields to the views in its layout and sends clicks on the book button
 * and the contact image to onViewClicked. Each findRequired call throws if its id is missing from
 * the layout, naming the field or method in the message.
 */
package com.cylelin.top4drivers.ui.bookothres;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class BookForOthersActivity_ViewBinding implements Unbinder {
    public BookForOthersActivity_ViewBinding(final BookForOthersActivity target, View source) {
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtContactNo = Utils.findRequiredViewAsType(source, R.id.edt_contactNo, "field 'edtContactNo'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onViewClicked'");
        target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.img_contact, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
