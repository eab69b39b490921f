package com.cylelin.top4drivers.ui.autocomplete;

import app.ui.base.ScreenView;
import app.driver.data.model.response.generic.ApiDataResponse;

/**
 * View contract for the autocomplete screen; position ties an estimate back to the suggestion that
 * asked for it.
 */
public interface AutocompleteView extends ScreenView {
    void showEstimate(ApiDataResponse response, int position);
}
