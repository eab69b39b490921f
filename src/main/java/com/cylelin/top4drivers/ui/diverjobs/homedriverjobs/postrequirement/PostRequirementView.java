/*
 * Adds to ScreenView the callback that receives the fetched requirement payload, typed as Object
 * for the screen to check.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement;

import app.ui.base.ScreenView;

public interface PostRequirementView extends ScreenView {

    void showJobs(Object jobs);
}
