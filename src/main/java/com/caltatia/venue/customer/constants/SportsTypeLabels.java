/*
 * Holds six fixed label strings and five index constants from 0 to 4. Nothing here ties an index
 * to a label, so the code that uses them decides the pairing.
 */
package com.caltatia.venue.customer.constants;

public interface SportsTypeLabels {

    //培训
    String sportsTypeLabel1="培训";

    String sportsTypeLabel2="票务";

    String sportsTypeLabel3="场馆";

    String sportsTypeLabel4="店铺";

    String sportsTypeLabel5="商品";

    String sportsTypeLabel6="饮品";

    int labelIndex0=0;

    int labelIndex1=1;

    int labelIndex2=2;

    int labelIndex3=3;

    int labelIndex4=4;
}
