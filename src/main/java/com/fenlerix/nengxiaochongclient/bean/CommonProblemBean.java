/*
 * Reads the FAQ answer: data is a list of question and answer pairs, exposed by getters only.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.List;

/**
 * The frequently asked questions.
 */
public class CommonProblemBean extends BaseResponseBean<List<CommonProblemBean.DataBean>> {

    public static class DataBean {

        /**
         * With no setters, a pair lacking either key keeps null.
         */
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
