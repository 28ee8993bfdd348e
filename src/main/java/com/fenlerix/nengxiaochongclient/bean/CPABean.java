/*
 * Holds a cardholder's name, operator id, certificate details, mobile number, a code and a list of
 * bank cards. The values are filled through setters and rendered by toString as a brace-delimited
 * key:value string. The setters only assign fields, and toString walks bankCards to build the card
 * list text.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

public class CPABean {

    public String name; // 持卡人姓名
    public Integer operatorId; // 用户标识
    public String certType; // 证件类型
    public String certNo; // 证件号码
    public String certValidityType; // 证件有效期类型
    public String certBeginDate; // 证件开始日期
    public String certEndDate; // 证件结束日期
    public String mobileNo; // 持卡人手机号
    public String code;
    public List<bankCard> bankCards; // 银行卡信息

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    /**
     * The three certificate-validity setters start with a capital S, so callers must use
     * SetCertValidityType, SetCertBeginDate and SetCertEndDate instead of the usual setX form.
     */
    public void SetCertValidityType(String certValidityType) {
        this.certValidityType = certValidityType;
    }

    public void SetCertBeginDate(String certBeginDate) {
        this.certBeginDate = certBeginDate;
    }

    public void SetCertEndDate(String certEndDate) {
        this.certEndDate = certEndDate;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * bean and in toString.
     */
    public void setBankCards(List<bankCard> mList) {
        bankCards = mList;
    }

    @Override
    public String toString() {
        // The card text is built by hand. The prefix is empty for the first card and ", "
        // afterwards, so two cards give "[a, b]" and none gives "[]". bankCards must be non-null
        // here because the loop reads it directly, and this local builder shadows the field.
        StringBuilder bankCards = new StringBuilder();
        bankCards.append("[");
        String prefix = "";
        for (bankCard beans : this.bankCards) {
            bankCards.append(prefix);
            bankCards.append(beans.toString());
            prefix = ", ";
        }
        bankCards.append("]");
        return "{" +
                "operatorId:" + operatorId +
                ", name:'" + name + '\'' +
                ", certType:'" + certType + '\'' +
                ", certNo:'" + certNo + '\'' +
                ", certValidityType:'" + certValidityType + '\'' +
                ", certBeginDate:'" + certBeginDate + '\'' +
                ", certEndDate:'" + certEndDate + '\'' +
                ", mobileNo:'" + mobileNo + '\'' +
                ", code:'" + code + '\'' +
                ", bankCards:" + bankCards +
                '}';
    }
}
