package com.fenlerix.nengxiaochongclient.bean;

/**
 * A feedback type to pick from; sele marks the one picked.
 */
public class FeedbackBean {

    private final String classifyName;
    private boolean sele;

    public FeedbackBean(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public boolean isSele() {
        return sele;
    }

    public void setSele(boolean sele) {
        this.sele = sele;
    }
}
