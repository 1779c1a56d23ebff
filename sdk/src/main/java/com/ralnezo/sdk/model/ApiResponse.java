package com.ralnezo.sdk.model;

import retrofit2.Response;

/**
 * One answer of an ApiService call: the HTTP code and body of a Retrofit Response, or the message
 * of the Throwable that ended the call.
 */
public class ApiResponse<T> {

	public final int code;

	public final T body;

	public final String errorMessage;

	public ApiResponse(Throwable error) {
		// A transport failure has no HTTP code of its own.
		code = 500;
		body = null;
		errorMessage = error.getMessage();
	}

	public ApiResponse(Response<T> response) {
		code = response.code();
		body = response.body();
		errorMessage = response.isSuccessful() ? null : response.message();
	}

	public boolean isSuccessful() {
		return code >= 200 && code < 300;
	}
}
