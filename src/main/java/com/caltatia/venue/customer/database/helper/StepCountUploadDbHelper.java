/*
 * Saves or updates a step-count upload request off the main thread and hands the same request back
 * to the caller on the Android main thread.
 */
package com.caltatia.venue.customer.database.helper;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;

import org.greenrobot.greendao.AbstractDao;

public class StepCountUploadDbHelper extends BaseDbHelper<StepCountUploadDataRequest, String> {
    public StepCountUploadDbHelper(AbstractDao database) {
        super(database);
    }

    public void updateToSavaData(final StepCountUploadDataRequest stepCountUploadDataRequest, Consumer<StepCountUploadDataRequest> consumer) {
        Observable.create(new ObservableOnSubscribe<StepCountUploadDataRequest>() {
            @Override
            public void subscribe(ObservableEmitter<StepCountUploadDataRequest> emitter) throws Exception {
                // saveOrUpdate runs on the io scheduler, and the same request object is emitted
                // afterwards, so the consumer sees it only after the write has returned. No
                // completion signal follows.
                saveOrUpdate(stepCountUploadDataRequest);
                emitter.onNext(stepCountUploadDataRequest);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
