package com.fenlerix.nengxiaochongclient.bean;

/**
 * A page of the goods orders of a device.
 */
public class VideoGoodsOrdersListResp extends BaseResponseBean<BaseResponseBean.Page<VideoGoodsOrdersListResp.GoodsOrder>> {

    /**
     * An order. status: 0 unpaid, 1 closed, 2 paid, 3 done, 4 refunded; payType: 0 gift,
     * 1 WeChat, 2 Alipay. Amounts are shown as the server writes them.
     */
    public static class GoodsOrder {

        private int id;
        private String serialNumber;
        private int status;
        private int payType;
        private String amount;
        private String refund;
        private String transactionID;
        private String createdAt;
        private GoodsInfosResp.GoodsInfo goodsInfo;

        public int getId() {
            return id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }

        public String getAmount() {
            return amount;
        }

        public String getRefund() {
            return refund;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public GoodsInfosResp.GoodsInfo getGoodsInfo() {
            return goodsInfo;
        }
    }
}
