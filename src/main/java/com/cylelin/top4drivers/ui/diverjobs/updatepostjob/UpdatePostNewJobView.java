/*
 * Lists what the presenter reads from the screen to build its request, plus showResult, the single
 * sink for every response object.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

import app.ui.base.ScreenView;

public interface UpdatePostNewJobView extends ScreenView {
  void showResult(Object obj);

  int getRequestId();

  String getJobTitle();

  String getRequiredCount();

  String getFromSalary();

  String getToSalary();

  String getVehicles();

  String getHolidays();

  int getVehicleId(String vehicleName);

  String getWorkingFromTime();

  String getWorkingToTime();

  /**
   * Returned as an int and placed into IsTemporary unchanged.
   */
  int isTemporary();

  String getValidityFrom();

  String getValidityTo();

  int getStateId();

  int getCityId();

  int getStateMasterId();
}
