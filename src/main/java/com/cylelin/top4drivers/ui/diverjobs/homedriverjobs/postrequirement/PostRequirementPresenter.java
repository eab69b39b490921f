/*
 * Fetches the requirements posted by the current user and passes them to the attached
 * PostRequirementView. attachView must be called before loadJobs, because it sets the view and the
 * repository. detachView cancels the pending request and clears the view.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.RequirementRepository;

import java.util.HashMap;

import rx.Subscription;

public class PostRequirementPresenter extends ListenerHolder<PostRequirementView> {

    private PostRequirementView view;
    private RequirementRepository repository;
    private Subscription subscription;

    public void attachView(PostRequirementView postRequirementView) {
        this.view = postRequirementView;
        this.repository = AppController.getInstance().getRequirementApi();
    }

    /**
     * The request is a map with one entry under "MobileNo", holding the user's mobile number read
     * from the app preferences. Loading is shown first and hidden after success, a null response
     * or an error, but only while a view is attached. Each call replaces the stored subscription,
     * so detachView can cancel only the latest request.
     */
    public void loadJobs() {
        view.showLoading();
        HashMap<String,String> request=new HashMap<>();
        request.put("MobileNo", AppController.getInstance().getPrefs().getUserMobileNo());
        subscription = repository.fetchCustRequirementByCustId(request).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(data -> {
                    if (view != null) {
                        if (data != null) view.showJobs(data);
                        else view.showError("Something went wrong!");
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Cancels a running request and drops the view, so no answer reaches a destroyed view.
     */
    public void detachView() {
        if (subscription != null) subscription.unsubscribe();
        view = null;
    }
}
