/*
 * Collects the fields of an enterprise account request through setters only, and nothing in the
 * class reads them back. Each String and the card list start as null and operatorId as 0 until
 * their setter runs, and no setter checks or changes what it is given.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * Request data for creating an enterprise (corporate) account: the company licence and
 * address, its legal representative, the contact and the corporate bank card.
 */
public class CCABean {

    /**
     * An int, so a request whose id was never set carries 0 rather than null.
     */
    private int operatorId; // 用户标识
    private String regName; // 企业名称
    private String licenseCode; // 营业执照编号
    /**
     * Plain text like the other type fields; nothing here ties it to whether the end date is set.
     */
    private String licenseValidityType; // 营业执照有效期类型
    /**
     * Begin and end dates are kept exactly as the caller gives them, with no parsing or format
     * check.
     */
    private String licenseBeginDate;
    private String licenseEndDate;
    /**
     * The three address ids are separate strings; the class does not check that the city lies in
     * the province or the district in the city.
     */
    private String regProvId; // 注册地址 省
    private String regAreaId; // 市
    private String regDistrictId; // 区
    private String regDetail; // 详细地址
    private String legalName; // 法人姓名
    private String legalCertType; // 法人证件类型
    private String legalCertNo;
    private String legalCertValidityType;
    private String legalCertBeginDate;
    private String legalCertEndDate;
    private String contactName; // 联系人
    private String contactMobile;
    private List<EnterpriseBankCard> enterpriseBankCard; // 对公银行卡

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLicenseValidityType(String licenseValidityType) {
        this.licenseValidityType = licenseValidityType;
    }

    public void setLicenseBeginDate(String licenseBeginDate) {
        this.licenseBeginDate = licenseBeginDate;
    }

    public void setLicenseEndDate(String licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
    }

    public void setRegProvId(String regProvId) {
        this.regProvId = regProvId;
    }

    public void setRegAreaId(String regAreaId) {
        this.regAreaId = regAreaId;
    }

    public void setRegDistrictId(String regDistrictId) {
        this.regDistrictId = regDistrictId;
    }

    public void setRegDetail(String regDetail) {
        this.regDetail = regDetail;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalCertType(String legalCertType) {
        this.legalCertType = legalCertType;
    }

    public void setLegalCertNo(String legalCertNo) {
        this.legalCertNo = legalCertNo;
    }

    public void setLegalCertValidityType(String legalCertValidityType) {
        this.legalCertValidityType = legalCertValidityType;
    }

    public void setLegalCertBeginDate(String legalCertBeginDate) {
        this.legalCertBeginDate = legalCertBeginDate;
    }

    public void setLegalCertEndDate(String legalCertEndDate) {
        this.legalCertEndDate = legalCertEndDate;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show in
     * this request.
     */
    public void setEnterpriseBankCard(List<EnterpriseBankCard> enterpriseBankCard) {
        this.enterpriseBankCard = enterpriseBankCard;
    }
}
