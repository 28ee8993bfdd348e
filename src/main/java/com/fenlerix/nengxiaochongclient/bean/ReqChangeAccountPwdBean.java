package com.fenlerix.nengxiaochongclient.bean;

/**
 * Request data for registering an account or resetting its password: the account (phone as
 * "areaCode-number", or email), the new password, the code sent to it and the app language. Set
 * only through the constructor.
 */
public class ReqChangeAccountPwdBean {

    private final String name;
    private final String password;
    private final String code;
    private final String language;

    public ReqChangeAccountPwdBean(String name, String password, String code, String language) {
        this.name = name;
        this.password = password;
        this.code = code;
        this.language = language;
    }
}
