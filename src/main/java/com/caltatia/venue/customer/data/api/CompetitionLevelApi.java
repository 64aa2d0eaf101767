/*
 * A single parameterless GET that fetches the competition level options as a list.
 */
package com.caltatia.venue.customer.data.api;

import com.caltatia.venue.customer.bean.response.match.CompetitionLevelResp;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CompetitionLevelApi {

    /**
     * It sends no query parameters, so the list is not filtered by the client.
     */
    @GET(value = "options/fbRuleLevel2")
    Call<RespInfo<List<CompetitionLevelResp>>> listCompetitionLevels();


}
