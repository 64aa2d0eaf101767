/*
 * Callbacks that order-row buttons fire, passing an order number, a row position or a product id.
 */
package com.caltatia.venue.customer.ui.adapter.order;

public interface OrderActionListener {
    public void queryExpress(String orderNO);
    public void cancelOrder(int position);
    public void buyAgain(String productId);
    public void payOrder(int position);
    public void confirmReceipt(String orderNO);
}
