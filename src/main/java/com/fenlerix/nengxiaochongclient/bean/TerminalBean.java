/*
 * Holds one public terminal name string and nothing else.
 */
package com.fenlerix.nengxiaochongclient.bean;

public class TerminalBean {

    public String terminalName;
}
