package com.cylelin.top4drivers.ui.autocomplete;

import app.ui.base.ScreenView;
import app.driver.data.model.response.generic.ApiDataResponse;

/**
 * View contract for the autocomplete screen; position ties a result back to the suggestion that
 * asked for it.
 */
public interface AutocompleteView extends ScreenView {
    void showServiceAvailability(ApiDataResponse response, int position);
}
