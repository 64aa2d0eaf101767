/*
 * Maps a product type code to a label string read from the context's resources.
 */
package com.caltatia.venue.customer.shop.ui;

import android.content.Context;

import com.caltatia.venue.customer.R;

public class ShopLabels {
    //商品类型名称

    public static String getTypeLabel(Context context, int type) {
        String value = "";
        // Codes 0, 1 and 2 each pick a string resource, so 2 gives shop_label_train. Any other
        // code falls through and returns the empty string.
        switch (type) {
            case 0:
                value = context.getResources().getString(R.string.shop_label_else);
                break;
            case 1:
                value = context.getResources().getString(R.string.shop_label_ticket);
                break;
            case 2:
                value = context.getResources().getString(R.string.shop_label_train);
                break;
        }
        return value;
    }
}
