/*
 * Response whose data wraps an AskMedia result with a code, a ret string and a url. Gson maps the
 * JSON key ask_media onto DataBean.data through @SerializedName.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutkAskEventResp implements Serializable, IBaseResponseBean {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TutkAskEventResp{" +
        "data=" + data +
        '}';
  }

  public static class DataBean {

    @SerializedName(value = "ask_media")
    private AskMedia data;

    public AskMedia getData() {
      return data;
    }

    @Override
    public String toString() {
      return "DataBean{" +
          "data=" + data +
          '}';
    }
  }

  public static class AskMedia {
    private int code;
    /**
     * This ret is a String and is separate from the int returned by the outer class's getRet.
     */
    private String ret;
    private String url;

    public int getCode() {
      return code;
    }

    public String getRet() {
      return ret;
    }

    public String getUrl() {
      return url;
    }

    @Override
    public String toString() {
      return "AskMedia{" + "code=" + code + ", ret='" + ret + '\'' + ", url='" + url + '\'' + '}';
    }
  }

  /**
   * No msg or ret field is declared in this class, so these methods return the constants from
   * IBaseResponseBean rather than parsed values.
   */
  @Override
  public String getMsg() {
    return msg;
  }

  @Override
  public int getRet() {
    return ret;
  }
}
