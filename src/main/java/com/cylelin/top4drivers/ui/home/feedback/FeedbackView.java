/*
 * Adds the success callback the presenter calls after a successful response.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import app.driver.data.model.response.common.ApiResponse;
import app.ui.base.ScreenView;

public interface FeedbackView extends ScreenView {

    void onFeedbackSubmitted(ApiResponse response);
}
