/*
 * Fetches the terms and conditions from the backend repository and reports the result to a
 * TermsView. attachView must run first, because it sets both the view and the repository that
 * loadTerms uses. loadTerms calls hideLoading and then passes a reply to showTerms, or a failure
 * to showError.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.DriverRepository;

public class TermsPresenter extends ListenerHolder<TermsView> {

    private DriverRepository repository;
    private TermsView view;

    public void loadTerms() {

        // This is called before the request starts; in TermsandCondtionActivity, hideLoading shows
        // the progress dialog and showLoading dismisses it.
        view.hideLoading();

        repository.fetchTermsAndConditions().compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {

                    if (view != null) {
                        if (response != null) {
                            view.showTerms(response);
                            view.showLoading();
                        } else {
                            view.showError("Something went wrong");
                        }
                    }

                }, throwable -> {

                    if (view != null) {
                        view.showLoading();
                        view.showError(throwable.getMessage());
                    }

                });
    }

    public void attachView(TermsView view) {
        super.setListener(view);

        this.view = view;
        this.repository = AppController.getInstance().getBackendApi();
    }
}
