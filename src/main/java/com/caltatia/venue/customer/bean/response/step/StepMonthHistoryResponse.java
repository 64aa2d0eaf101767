/*
 * Groups a year label with its list of StepHistoryResponse month entries.
 */
package com.caltatia.venue.customer.bean.response.step;

import java.util.List;

public class StepMonthHistoryResponse {

    public String year;
    public List<StepHistoryResponse> months;
}
