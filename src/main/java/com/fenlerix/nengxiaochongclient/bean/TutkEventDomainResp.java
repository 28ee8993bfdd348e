/*
 * Response whose DataBean holds the get_binding_server value as vSaasDomain through
 * @SerializedName. getMsg and getRet return the IBaseResponseBean constants, since no msg or ret
 * field is declared here.
 */
package com.fenlerix.nengxiaochongclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutkEventDomainResp implements Serializable, IBaseResponseBean {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TutkEventDomainResp{" +
        "data=" + data +
        '}';
  }

  @Override
  public String getMsg() {
    return msg;
  }

  @Override
  public int getRet() {
    return ret;
  }

  public static class DataBean {

    @SerializedName(value = "get_binding_server")
    private String vSaasDomain;

    /**
     * Returns null until Gson fills the field or setVSaasDomain is called.
     */
    public String getVSaasDomain() {
      return vSaasDomain;
    }

    public void setVSaasDomain(String vSaasDomain) {
      this.vSaasDomain = vSaasDomain;
    }

    @Override
    public String toString() {
      return "DataBean{" +
          "vSaasDomain='" + vSaasDomain + '\'' +
          '}';
    }
  }
}
