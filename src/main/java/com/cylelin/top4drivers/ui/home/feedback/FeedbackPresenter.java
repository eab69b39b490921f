/*
 * Sends one feedback submission to the backend and reports the result to the attached view.
 * attachView must run before submitFeedback, because it sets both the view and the repository.
 * submitFeedback shows loading, posts the four fields through the repository with RxUtils'
 * schedulers, and then hides loading. On a successful response it calls onFeedbackSubmitted, and
 * otherwise showError.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import app.driver.api.DriverRepository;
import app.ui.base.ListenerHolder;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.HashMap;

public class FeedbackPresenter extends ListenerHolder<FeedbackView> {

    FeedbackView view;
    DriverRepository dataManager;


    public void attachView(FeedbackView view) {
        this.view = view;
        this.dataManager = AppController.getInstance().getBackendApi();
    }

    public void submitFeedback(String mobileNo, String bookingId, final String rating, String reason) {
        view.showLoading();
        // These keys are the request field names sent to submitCustomerRating, so they must match
        // what the backend expects.
        HashMap<String, String> feedback = new HashMap<>();
        feedback.put("mobileno", mobileNo);
        feedback.put("bookingno", bookingId);
        feedback.put("ratingvalue", rating);
        feedback.put("reason", reason);

        dataManager.submitCustomerRating(feedback)
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {

                    if (view != null) {
                        view.hideLoading();
                        // A null response and a response with success false are both reported with
                        // the same fixed message.
                        if (response != null && response.getSuccess()) {
                            view.onFeedbackSubmitted(response);
                        } else {
                            view.showError("Something went wrong!");
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideLoading();
                        // The message may be null. The activity's showError replaces a null or
                        // empty message with a default.
                        view.showError(throwable.getMessage());
                    }
                });

    }

}
