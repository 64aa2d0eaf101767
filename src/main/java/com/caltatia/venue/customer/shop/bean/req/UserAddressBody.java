/*
 * Address request with region, taker contact details, coordinates, an Integer id and an id list.
 * isDefault starts at 0 rather than null when it is never set.
 */
package com.caltatia.venue.customer.shop.bean.req;

import java.util.ArrayList;

public class UserAddressBody {

    public String province;
    public String city;
    public String district;
    public String takerName;
    public String takerPhone;
    public String takerIdCard;
    public String takerAddress;
    public String takerLat;
    public String takerLon;
    public Integer id;
    public Integer isDefault = 0;
    public ArrayList<Integer> ids;
}
