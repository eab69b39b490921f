/*
 * Started service that fetches trip and vehicle types together with the service states from the
 * booking backend, then caches both as JSON in PreferenceStore. The two requests are combined with
 * zip, so the result handler runs only once both have replied, with scheduling applied through
 * RxUtils. After a successful save the service stops itself. On a failed response the handler
 * throws, the error callback prints the stack trace, and the service keeps running.
 */
package com.cylelin.top4drivers.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.RxUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import app.model.ResponsePair;
import app.driver.api.DriverRepository;
import state.lookup.StateResponse;
import app.driver.vehicletypes.VehicleTypeData;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

import app.driver.vehicletypes.VehicleTypeResponse;

public class GetVehicleTypeService extends Service {
    private PreferenceStore prefs;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // prefs is set on each start so that saveTripTypes and saveServiceStates, which run later
        // when the result arrives, have a store to write to.
        this.prefs = AppController.getInstance().getPrefs();
        fetchVehicleTypes();
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again, possibly with a null intent, which is not read here.
        return START_STICKY;
    }

   private void fetchVehicleTypes() {
        DriverRepository backendApi = AppController.getInstance().getBackendApi();
        Observable<VehicleTypeResponse> typeResponseObservable = backendApi.fetchTripAndVehicleTypes();
        Observable<StateResponse> serviceStatesObservable = backendApi.fetchStateNames();
        // zip pairs the first item of each stream. If either request fails, no pair is made and
        // the error callback runs instead.
        Observable.zip(typeResponseObservable, serviceStatesObservable,
                new Func2<VehicleTypeResponse, StateResponse, ResponsePair>() {
                    @Override
                    public ResponsePair call(VehicleTypeResponse vehicleTypeResponse, StateResponse serviceStateResponse) {
                        return new ResponsePair(vehicleTypeResponse, serviceStateResponse);
                    }
                }).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(new Action1<ResponsePair>() {
                               @Override
                               public void call(ResponsePair responsePair) {
                                   if (responsePair != null) {
                                       String uiMessage = "Something went wrong!";
                                       VehicleTypeResponse typeResponse = responsePair.getVehicleTypeResponse();
                                       StateResponse serviceStateResponse = responsePair.getStateResponse();
                                       // Both responses must report success before anything is
                                       // saved, so a partial result does not overwrite the cache.
                                       // Trip types are checked first, so when both fail the trip
                                       // type message is used.
                                       if (typeResponse != null && typeResponse.getSuccess()) {
                                           if (serviceStateResponse != null && serviceStateResponse.isSuccess()) {
                                               saveTripTypes(typeResponse.getData());
                                               saveServiceStates(serviceStateResponse);
                                               stopSelf();
                                           } else {
                                               uiMessage = serviceStateResponse != null && !StringUtils.isNullOrBlank(serviceStateResponse.getMessage()) ? serviceStateResponse.getMessage() : uiMessage;
                                               // In RxJava 1 an exception thrown from the item
                                               // callback is passed to the error callback, so this
                                               // message ends up in printStackTrace and stopSelf is
                                               // not reached.
                                               throw new RuntimeException(uiMessage);
                                           }
                                       } else {
                                           uiMessage = typeResponse != null && !StringUtils.isNullOrBlank(typeResponse.getMessage()) ? typeResponse.getMessage() : uiMessage;
                                           throw new RuntimeException(uiMessage);
                                       }
                                   }
                               }
                           }, throwable ->
                                throwable.printStackTrace()
                );
    }

    private void saveServiceStates(StateResponse serviceStateResponse) {
        // Serialises the whole response object, not just its data, so readers of
        // getServiceStatesJson must parse it back as StateResponse.
        String serviceStatesJson = AppController.getInstance().getGson().toJson(serviceStateResponse, StateResponse.class);
        prefs.setServiceStatesJson(serviceStatesJson);
    }

    private void saveTripTypes(VehicleTypeData tripTypeData) {
        // Only the data part of the vehicle type response is saved, as VehicleTypeData.
        String tripTypeJson = AppController.getInstance().getGson().toJson(tripTypeData, VehicleTypeData.class);
        prefs.setTripTypeJson(tripTypeJson);
    }
}
