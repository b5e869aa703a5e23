/*
 * Single-method callback that receives a Retrofit call with its response.
 */
package com.jallelor.androidapiclient.javaretrofit;

import retrofit2.Call;
import retrofit2.Response;

public interface CallbackResponse<T> {
    void onResponse(Call<T> call, Response<T> response);
}
