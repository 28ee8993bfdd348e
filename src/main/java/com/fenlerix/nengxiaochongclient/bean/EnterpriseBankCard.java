/*
 * Holds one corporate bank card for the account request; its fields are only set, never read here,
 * so each stays null until its setter runs.
 */
package com.fenlerix.nengxiaochongclient.bean;

/**
 * One corporate bank card of a CCABean.
 */
public class EnterpriseBankCard {

    private String cardName; // 户名
    private String cardNo; // 卡号
    /**
     * Named like CCABean's regProvId and regAreaId.
     */
    private String provId; // 开户省
    private String areaId; // 开户市
    private String branchName; // 支行名称

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
