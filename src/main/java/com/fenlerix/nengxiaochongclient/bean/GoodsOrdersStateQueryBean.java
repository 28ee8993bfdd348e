package com.fenlerix.nengxiaochongclient.bean;

/**
 * The state of one goods order.
 */
public class GoodsOrdersStateQueryBean extends BaseResponseBean<GoodsOrdersStateQueryBean.DataBean> {

    public static class DataBean {

        /**
         * The order's state as the server writes it; the screen compares it as text.
         */
        public String status;
    }
}
