package com.caltatia.venue.customer.database.helper;

import c.a.f.g_2;
import c.a.x;
import c.a.y;
import c.a.z;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;

import org.greenrobot.a.a_2;

public class StepCountUploadDbHelper extends BaseDbHelper<StepCountUploadDataRequest, String> {
    public StepCountUploadDbHelper(a_2 database) {
        super(database);
    }

    /**
     * The save runs inside subscribe, and after it the very same request object, not a reloaded
     * copy, is handed to consumer.
     */
    public void updateToSavaData(final StepCountUploadDataRequest stepCountUploadDataRequest, g_2<StepCountUploadDataRequest> consumer) {
        x.a(new z<StepCountUploadDataRequest>() {
            @Override
            public void subscribe(y<StepCountUploadDataRequest> emitter) throws Exception {
                saveOrUpdate(stepCountUploadDataRequest);
                emitter.a(stepCountUploadDataRequest);
            }
        }).c(c.a.m.a_2.b())
                .a(c.a.a.b.a_2.a())
                .j(consumer);
    }
}
