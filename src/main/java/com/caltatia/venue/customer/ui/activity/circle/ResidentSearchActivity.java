/*
 * Venue search screen built on BaseSearchActivity. initData creates the home service and a search
 * body filled with the stored city and coordinates and descType 0. Each search writes the trimmed
 * key into that body's name and reloads the first page.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;

import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.ui.activity.home.BaseSearchActivity;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.network.ApiClient;

public class ResidentSearchActivity extends BaseSearchActivity {

    private HomeApi venueService;

    private VenueSearchBody searchBody;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        venueService = ApiClient.create(HomeApi.class);

        buildSearchBody();
    }

    @Override
    protected void search(String key) {
        // Depends on initData having built searchBody. The same body is reused, so only name
        // changes between searches.
        searchBody.name = key.trim();
        listManager.loadFirstPage();
    }


    private void buildSearchBody() {
        searchBody = new VenueSearchBody();

        LocationBean location1 = PreferenceHelper.getLocationInfo(this);
        searchBody.city = location1.cityname;
        searchBody.lon = location1.longtitude;
        searchBody.lat = location1.latitude;
        searchBody.descType = 0;
    }

    @Override
    protected BaseSearchActivity.SearchListManager createListManager() {
        return null;
    }
}
