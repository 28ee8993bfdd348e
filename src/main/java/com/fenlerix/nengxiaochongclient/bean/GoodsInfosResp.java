package com.fenlerix.nengxiaochongclient.bean;

/**
 * A page of the goods (service packages) on sale.
 */
public class GoodsInfosResp extends BaseResponseBean<BaseResponseBean.Page<GoodsInfosResp.GoodsInfo>> {

    /**
     * A package: its id, name and price as the server writes it (shown after "￥").
     */
    public static class GoodsInfo {

        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
