/*
 * Loads the about-us paragraphs from the backend and shows them in one text view. The request runs
 * on the io scheduler and the reply arrives on the main thread. A failure only shows its message
 * in a toast.
 */
package com.cylelin.top4drivers.ui.home.aboutus;

import android.os.Bundle;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.RxUtils;

import app.driver.data.model.response.description.DescriptionItem;
import app.ui.base.BaseActivity;

/**
 * About us from the side menu: the AboutUS paragraphs, one after another.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        TextView txtAboutUs = findViewById(R.id.txt_about_us);
        AppController.getInstance().getBackendApi().fetchAboutUs()
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    StringBuilder text = new StringBuilder();
                    // A reply with null data leaves the builder empty, so the view is set to ""
                    // rather than left as the layout's text.
                    if (response.getData() != null) {
                        for (DescriptionItem item : response.getData()) {
                            text.append(item.getDescription()).append("\n\n");
                        }
                    }
                    // Each item is followed by a blank line, so trim() drops only the last
                    // separator: items "A" and "B" give "A\n\nB".
                    txtAboutUs.setText(text.toString().trim());
                }, throwable -> DialogUtils.showToast(this, throwable.getMessage()));
    }
}
