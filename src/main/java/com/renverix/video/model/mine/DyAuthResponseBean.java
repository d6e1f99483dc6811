/*
 * Holds an authorization response: an app name, a QR code scheme string, a token, and an operation
 * type that is filled in lazily. Only the operation type getter has logic. The other members store
 * and return values unchanged.
 */
package com.renverix.video.model.mine;

public class DyAuthResponseBean {
  private Integer operationType;


  private String app_name;

  private String qrcode_index_url_scheme;

  private String token;


  /**
   * The default is written back into the field, so a null turns into 1 on the first read and stays
   * 1. Calling setOperationType(null) later brings the default back on the next get.
   */
  public Integer getOperationType() {
    // defaults to 1 when not set
    if (operationType == null) {
      operationType = 1;
    }

    return operationType;
  }

  public void setOperationType(Integer operationType) {
    this.operationType = operationType;
  }

  public String getApp_name() {
    return app_name;
  }

  public void setApp_name(String app_name) {
    this.app_name = app_name;
  }

  public String getQrcode_index_url_scheme() {
    return qrcode_index_url_scheme;
  }

  public void setQrcode_index_url_scheme(String qrcode_index_url_scheme) {
    this.qrcode_index_url_scheme = qrcode_index_url_scheme;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
