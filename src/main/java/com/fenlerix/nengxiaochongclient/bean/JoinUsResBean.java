/*
 * Response to the join request, with ret, msg and sig at the top and a Data payload. The payload
 * describes an account: balances, status, an operator id, and personal and enterprise info blocks.
 * Because ret and msg are instance fields here, getRet and getMsg return the stored values rather
 * than the interface constants. Each nested class has its own toString, so printing the top-level
 * bean prints the whole tree.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class JoinUsResBean implements IBaseResponseBean {

        /**
         * These private fields shadow the msg and ret constants declared in IBaseResponseBean.
         */
        private int ret;
        private String msg;
        private Data data;
        private String sig;
        /**
         * code has no getter or setter; toString is the only place it is read.
         */
        private int code;

        @Override
        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        @Override
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Data getData() {
            return data;
        }

        /**
         * Data is stored as given. Its nested fields are public and can be read or changed
         * directly.
         */
        public void setData(Data data) {
            this.data = data;
        }

        public String getSig() {
            return sig;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }

    @Override
    public String toString() {
        return "JoinUsResBean{" +
            "code=" + code +
            ", ret=" + ret +
            ", msg='" + msg + '\'' +
            ", data=" + data +
            ", sig='" + sig + '\'' +
            '}';
    }

    /**
     * Account payload whose fields are public and have no accessors. balance, avlBal and frzBal
     * are strings, so any arithmetic must parse them first.
     */
    public static class Data {

            public int id;
            public String accountType;
            public String balance;
            public String avlBal;
            public String frzBal;
            public String acctStat;
            public int operatorId;
            /**
             * If personInfo or enterprInfo is null, toString prints the word null in its place.
             */
            public PersonInfo personInfo;
            public String huifuId;
            public EnterprInfo enterprInfo;

        @Override
        public String toString() {
            // id and operatorId are ints but are printed inside quotes like the string fields, for
            // example id='12'.
            return "Data{" +
                "id='" + id + '\'' +
                ", accountType='" + accountType + '\'' +
                ", balance='" + balance + '\'' +
                ", avlBal='" + avlBal + '\'' +
                ", frzBal='" + frzBal + '\'' +
                ", acctStat='" + acctStat + '\'' +
                ", huifuId='" + huifuId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", personInfo=" + personInfo +
                ", enterprInfo=" + enterprInfo +
                '}';
        }

        /**
         * Personal holder details kept as strings: name, certificate type, number and validity
         * dates, mobile number, bank and card number, and province and area ids.
         */
        public static class PersonInfo {

                public String name;
                public String certType;
                public String certNo;
                public String certValidityType;
                public String certBeginDate;
                public String certEndDate;
                public String mobileNo;
                public String cardBank;
                public String cardNo;
                public String provId;
                public String areaId;

            @Override
            public String toString() {
                // Each field is wrapped in single quotes, so a null field prints as 'null'.
                return "PersonInfo{" +
                    "name='" + name + '\'' +
                    ", certType='" + certType + '\'' +
                    ", certNo='" + certNo + '\'' +
                    ", certValidityType='" + certValidityType + '\'' +
                    ", certBeginDate='" + certBeginDate + '\'' +
                    ", certEndDate='" + certEndDate + '\'' +
                    ", mobileNo='" + mobileNo + '\'' +
                    ", cardBank='" + cardBank + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", provId='" + provId + '\'' +
                    ", areaId='" + areaId + '\'' +
                    '}';
            }
        }

        /**
         * Enterprise details kept as strings: registered name and address ids, licence number and
         * validity, the legal representative's certificate data, and a contact name and mobile
         * number.
         */
        public static class EnterprInfo {
            public String regName;
            public String licenseCode;
            public String licenseValidityType;
            public String licenseBeginDate;
            public String licenseEndDate;
            public String regProvId;
            public String regAreaId;
            public String regDistrictId;
            public String regDetail;
            public String legalName;
            public String legalCertType;
            public String legalCertNo;
            public String legalCertValidityType;
            public String legalCertBeginDate;
            public String legalCertEndDate;
            public String contactName;
            public String contactMobile;

            @Override
            public String toString() {
                // Prints all seventeen fields in declaration order, each one quoted.
                return "EnterprInfo{" +
                    "regName='" + regName + '\'' +
                    ", licenseCode='" + licenseCode + '\'' +
                    ", licenseValidityType='" + licenseValidityType + '\'' +
                    ", licenseBeginDate='" + licenseBeginDate + '\'' +
                    ", licenseEndDate='" + licenseEndDate + '\'' +
                    ", regProvId='" + regProvId + '\'' +
                    ", regAreaId='" + regAreaId + '\'' +
                    ", regDistrictId='" + regDistrictId + '\'' +
                    ", regDetail='" + regDetail + '\'' +
                    ", legalName='" + legalName + '\'' +
                    ", legalCertType='" + legalCertType + '\'' +
                    ", legalCertNo='" + legalCertNo + '\'' +
                    ", legalCertValidityType='" + legalCertValidityType + '\'' +
                    ", legalCertBeginDate='" + legalCertBeginDate + '\'' +
                    ", legalCertEndDate='" + legalCertEndDate + '\'' +
                    ", contactName='" + contactName + '\'' +
                    ", contactMobile='" + contactMobile + '\'' +
                    '}';
            }
        }
    }
}
