/*
 * Gson model of a validation reply that maps the JSON keys token, passed and reason to fields.
 */
package com.jallelor.androidapiclient.javaretrofit;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class ValidationResult {

  @SerializedName("token")
  private String token;

  @SerializedName("passed")
  private Boolean isPassed;

  @SerializedName("reason")
  private String failureReason;

  /**
   * transient makes Gson skip this field both ways.
   */
  @SerializedName("frame")
  private transient Bitmap frame;
}
