package com.caltatia.venue.customer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.database.entity.CityBean;
import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;
import com.caltatia.venue.customer.database.entity.ShopSearchHiistoryBean;
import com.caltatia.venue.customer.database.helper.CityBeanDaoHelper;
import com.caltatia.venue.customer.database.helper.ServiceSearchHistoricalHelper;
import com.caltatia.venue.customer.database.helper.ShopSearchHistoryHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The database that App opens keeps, finds and replaces rows as the helpers of the search and city screens promise.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static CityBean city(String id, String name) {
        GetCitysResponse city = new GetCitysResponse();
        city.id = id;
        city.name = name;
        return new CityBean(city);
    }

    @Test
    public void helpersKeepFindAndReplaceRows() {
        // Goods search: a keyword searched again keeps its row and moves to the front.
        ShopSearchHistoryHelper shop = DbUtil.getShopSearchHistoryHelper();
        long firstId = shop.addHistory("羽毛球拍", 1000L).getId();
        shop.addHistory("篮球", 2000L);
        shop.addHistory("羽毛球拍", 3000L);
        List<ShopSearchHiistoryBean> history = shop.listShopSearchHistory();
        assertEquals(2, history.size());
        assertEquals("羽毛球拍", history.get(0).getKeyWord());
        assertEquals(firstId, (long) history.get(0).getId());
        assertEquals(3000L, history.get(0).getTimeStamp());
        shop.deleteAll();
        assertTrue(shop.listShopSearchHistory().isEmpty());

        // Service search: the keyword is the key, so saving it again replaces the row.
        ServiceSearchHistoricalHelper service = DbUtil.getServiceSearchHistoricalHelper();
        service.saveOrUpdate(new ServiceSearchHistoricalBean("网球"));
        service.saveOrUpdate(new ServiceSearchHistoricalBean("游泳"));
        service.saveOrUpdate(new ServiceSearchHistoricalBean("网球"));
        assertEquals(2, service.queryAll().size());
        assertEquals("网球", service.query("网球").getHistorical());
        assertNull(service.query("篮球"));

        // Cities: a new list from the server replaces the stored rows by id.
        CityBeanDaoHelper cities = DbUtil.getCitydHelper();
        cities.saveOrUpdate(Arrays.asList(city("440300", "深圳"), city("440100", "广州市")));
        cities.saveOrUpdate(Arrays.asList(city("440300", "深圳市")));
        List<CityBean> stored = cities.getCity().blockingFirst();
        assertEquals(2, stored.size());
        assertEquals("深圳市", cities.query("440300").getName());
    }

    @Test
    public void aKeptRunWithoutPacesReadsBackWithoutPaces() {
        StepCountUploadDataRequest run = new StepCountUploadDataRequest();
        run.setSpeedArray(new ArrayList<String>());
        DbUtil.getStepCountUploadDbHelper().saveOrUpdate(run);
        // As after a restart: the row is read from the table, not from the session's cache.
        DbUtil.getStepCountUploadDataRequestDao().detachAll();
        assertEquals(0, DbUtil.getStepCountUploadDbHelper().queryAll().get(0).getSpeedArray().size());
    }
}
