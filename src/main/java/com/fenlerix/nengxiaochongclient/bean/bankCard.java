/*
 * Bundles the card and certificate strings passed to its constructor into an object whose fields
 * no method changes afterwards; toString is its only output.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class bankCard {
    private String cardName;
    private String cardNo;
    private String provId;
    private String areaId;
    private String certType;
    private String certNo;
    private String certValidityType;
    private String certBeginDate;
    private String certEndDate;


    public bankCard(String cardName,String cardNo,String provId,String areaId,String certType,String certNo,String certValidityType,String certBeginDate,String certEndDate){
        this.cardName = cardName;
        this.cardNo = cardNo;
        this.provId = provId;
        this.areaId = areaId;
        this.certType = certType;
        this.certNo = certNo;
        this.certValidityType = certValidityType;
        this.certBeginDate = certBeginDate;
        this.certEndDate = certEndDate;

    }

    @Override
    public String toString() {
        // Builds a JSON-like string with unquoted keys and single-quoted values, so it is not
        // strict JSON; a null field prints as the text null inside the quotes, for example
        // cardNo:'null'.
        return "{" +
                "cardName:'" + cardName + '\'' +
                ", cardNo:'" + cardNo + '\'' +
                ", provId:'" + provId + '\'' +
                ", areaId:'" + areaId + '\'' +
                ", certType:'" + certType + '\'' +
                ", certNo:'" + certNo + '\'' +
                ", certValidityType:'" + certValidityType + '\'' +
                ", certBeginDate:'" + certBeginDate + '\'' +
                ", certEndDate:'" + certEndDate + '\'' +
                '}';
    }
}
