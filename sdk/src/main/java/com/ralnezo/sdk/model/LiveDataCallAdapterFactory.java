/*
 * Tells Retrofit which service methods it can adapt: only those that return
 * LiveData<ApiResponse<T>>. It unwraps both type arguments to reach T and hands it to
 * LiveDataCallAdapter as the body type.
 */
package com.ralnezo.sdk.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
	@Override
	public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
		// Returning null lets Retrofit try its other registered factories for return types other
		// than LiveData.
		if ( getRawType( returnType ) != LiveData.class ) {
			return null;
		}

		Type observableType = getParameterUpperBound( 0, (ParameterizedType) returnType );
		Type rawObservableType = getRawType( observableType );
		if ( rawObservableType != ApiResponse.class ) {
			throw new IllegalArgumentException( "type must be a resource" );
		}
		// A raw ApiResponse carries no body type, so LiveData<ApiResponse> with no argument ends
		// in the exception below.
		if ( observableType instanceof ParameterizedType ) {
			Type bodyType = getParameterUpperBound( 0, (ParameterizedType) observableType );
			return new LiveDataCallAdapter<>( bodyType );
		}
		throw new IllegalArgumentException( "resource must be parameterized" );
	}
}
