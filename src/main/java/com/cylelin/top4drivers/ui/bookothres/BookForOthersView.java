/*
 * Callbacks the book-for-others screen receives from its presenter, including the insert result.
 */
package com.cylelin.top4drivers.ui.bookothres;

import app.ui.base.ScreenView;
import com.client.core.data.model.status.StatusResponse;

interface BookForOthersView extends ScreenView {
    void showBookingResult(StatusResponse statusResponse);
}
