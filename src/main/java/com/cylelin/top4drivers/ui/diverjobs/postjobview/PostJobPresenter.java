/*
 * Deletes a customer requirement through the repository and reports the outcome to a PostNewView.
 * setView has to run first because it stores the view and fetches the repository. deletePostJob
 * then builds a DeleteRequest, runs the call on the IO scheduler and delivers the answer on the
 * main thread, with the view's loading calls around it.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.RequirementRepository;
import app.driver.data.model.request.delete.DeleteRequest;

public class PostJobPresenter extends ListenerHolder<PostNewView> {
  private RequirementRepository dataManager;
  private PostNewView view;

  public void deletePostJob(int custReqId) {
    // The fragment implements hideLoading by showing its progress dialog and showLoading by
    // dismissing it, so this call opens the dialog and both callbacks below close it.
    this.view.hideLoading();
    DeleteRequest deleteRequest = new DeleteRequest();
    deleteRequest.setCustReqId(custReqId);
    this.dataManager.deleteCustomerReq(deleteRequest)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          if (PostJobPresenter.this.view != null) {
            if (PostJobPresenter.this.view != null) {
              PostJobPresenter.this.view.showResult(response);
            } else {
              PostJobPresenter.this.view.showError("Something went wrong!");
            }
            PostJobPresenter.this.view.showLoading();
          }
        }, t -> {
          if (PostJobPresenter.this.view != null) {
            PostJobPresenter.this.view.showError(t.getMessage());
            PostJobPresenter.this.view.showLoading();
          }
        });
  }

  public void setView(PostNewView view) {
    this.view = view;
    // The data manager is fetched here, so deletePostJob must not be called before setView.
    this.dataManager = AppController.getInstance().getRequirementApi();
  }
}
