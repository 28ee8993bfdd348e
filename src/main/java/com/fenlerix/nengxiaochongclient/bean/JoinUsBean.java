/*
 * Request body carrying an operator id, cardholder name, certificate details, mobile number and
 * bank cards. Setters assign the fields, and toString renders them as a brace-delimited key:value
 * string, with the card list built from each bankCard's own toString.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

public class JoinUsBean {
    public Integer operatorId; // 用户标识
    public String name; // 持卡人姓名
    public String certType; // 证件类型
    public String certNo; // 证件号码
    public String certValidityType; // 证件有效期类型
    public String certBeginDate; // 证件开始日期
    public String certEndDate; // 证件结束日期
    public String mobileNo; // 持卡人手机号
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
     * The certificate-validity setters are capitalized as Set..., unlike the remaining setters.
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

    /**
     * Keeps a reference to the passed list rather than a copy.
     */
    public void setBankCards(List<bankCard> mList) {
        bankCards = mList;
    }

    @Override
    public String toString() {
        // The prefix is empty for the first card and ", " afterwards, so three cards give "[a, b,
        // c]". bankCards must be set before toString runs, because the loop reads it without a
        // null check.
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
                ", bankCards:" + bankCards +
                '}';
    }
}
