/*
 * Requests the city list through the same Rx chain the app uses: the API call, ResponseHandler's
 * transformer and the IO scheduler, with a CallbackObserver collecting the data. Because the
 * subscription runs on an IO thread, the test idles until the holder list has an entry, then
 * checks the count and the first city's fields.
 */
package com.caltatia.venue.customer.data.api;

import static org.junit.Assert.assertEquals;

import com.alnovex.app.library.network.ApiClient;
import com.caltatia.venue.customer.TestServer;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.util.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city list, requested as the city screen requests it, arrives as the beans that screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListRequestTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void cityListArrivesAsBeans() {
        // A final list works as a holder that the anonymous observer can fill and the test thread
        // can poll.
        final List<List<GetCitysResponse>> result = new ArrayList<>();
        // responseTransformer turns the call's result into the bare city list, which is the type
        // onSuccess receives.
        ApiClient.create(UserSystemApi.class).getCitys()
                .compose(ResponseHandler.<List<GetCitysResponse>>responseTransformer())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<List<GetCitysResponse>>() {
                    @Override
                    public void onSuccess(List<GetCitysResponse> data) {
                        result.add(data);
                    }
                });
        TestServer.idleUntil(() -> !result.isEmpty());

        List<GetCitysResponse> cities = result.get(0);
        assertEquals(4, cities.size());
        GetCitysResponse shenzhen = cities.get(0);
        assertEquals("440300", shenzhen.id);
        assertEquals("深圳市", shenzhen.name);
        assertEquals("S", shenzhen.initial);
        // getSortLetters gives the same letter as the initial field for this city.
        assertEquals("S", shenzhen.getSortLetters());
        assertEquals("1", shenzhen.limitStatus);
    }
}
