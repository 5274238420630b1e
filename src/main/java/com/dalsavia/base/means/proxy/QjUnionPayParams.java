/*
 * Immutable pay request holding the product id and the game's order number, the latter wrapped in
 * a nested FusionOrder.
 */
package com.dalsavia.base.means.proxy;

public class QjUnionPayParams {

    private final String productId;
    private final FusionOrder fusionOrder;

    /**
     * QjHuaWeiTest shows orderId reaching the purchase screen as its developerPayload extra.
     */
    public QjUnionPayParams(String productId, String orderId) {
        this.productId = productId;
        this.fusionOrder = new FusionOrder(orderId);
    }

    public String getProductId() {
        return productId;
    }

    public FusionOrder getFusionOrder() {
        return fusionOrder;
    }

    @Override
    public String toString() {
        // fusionOrder is final and set by the constructor, so it is never null here.
        return "productId=" + productId + ", order_id=" + fusionOrder.getOrder_id();
    }

    public static class FusionOrder {

        private final String order_id;

        public FusionOrder(String order_id) {
            this.order_id = order_id;
        }

        /** The game's order number. */
        public String getOrder_id() {
            return order_id;
        }
    }
}
