/*
 * Serializable error holder with a String error field and a nested Error class holding code,
 * domain, location, message and reason.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.io.Serializable;

public class TutkErrorResp implements Serializable {

  private String error;

  public static class Error {

    private int code;
    private String domain;
    private String location;
    private String message;
    private String reason;
  }
}
