/*
 * Turns a Retrofit Call into LiveData. adapt starts the request asynchronously and returns the
 * empty holder at once. The callback later posts one ApiResponse, which wraps the successful
 * Response, an HttpException for a non-2xx status, or the failure Throwable. A cancelled call
 * posts nothing, so its LiveData keeps no value.
 */
package com.ralnezo.sdk.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LiveDataCallAdapter<R>  implements CallAdapter<R, LiveData<ApiResponse<R>>> {

	/**
	 * Body type that Retrofit uses to choose a converter; the factory passes in ApiResponse's type
	 * argument here.
	 */
	private final Type responseType;

	public LiveDataCallAdapter(Type responseType) {
		this.responseType = responseType;
	}

	@NonNull
	@Override
	public Type responseType() {
		return responseType;
	}

	@NonNull
	@Override
	public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
		MutableLiveData<ApiResponse<R>> data = new MutableLiveData<>();
		call.enqueue( new LiveDataCallCallback<>( data ) );
		return data;
	}

	public static class LiveDataCallCallback<T> implements Callback<T> {
		private final MutableLiveData<ApiResponse<T>> liveData;

		public LiveDataCallCallback(MutableLiveData<ApiResponse<T>> liveData) {
			this.liveData = liveData;
		}

		@Override
		public void onResponse(Call<T> call, @NonNull Response<T> resp) {
			if ( call.isCanceled() )
				return;

			if ( resp.isSuccessful() ) {
				liveData.postValue( new ApiResponse<>( resp ) );
			} else {
				liveData.postValue( new ApiResponse<>( new HttpException( resp ) ) );
			}
		}

		@Override
		public void onFailure(Call<T> call, @NonNull Throwable t) {
			if ( call.isCanceled() )
				return;
			liveData.postValue( new ApiResponse<>( t ) );
		}
	}
}
