/*
 * Screen contract for the terms page: ScreenView plus a callback that receives the fetched
 * response.
 */
package com.cylelin.top4drivers.ui.home.termsandcondtiton;

import app.ui.base.ScreenView;

import terms.list.TermsResponse;

public interface TermsView extends ScreenView {
    void showTerms(TermsResponse termsResponse);
}
