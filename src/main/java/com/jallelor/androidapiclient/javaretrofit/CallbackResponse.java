package com.jallelor.androidapiclient.javaretrofit;

import o.Call;
import o.Response;

/**
 * Has a single method, so it can be written as a lambda.
 */
public interface CallbackResponse<T> {
    void onResponse(Call<T> call, Response<T> response);
}
