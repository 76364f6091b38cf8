package com.tataera.base.http;

/** Stand-in for the maker's answer listener: called on the main thread with the data or a failure. */
public interface DataListener<T> {
	void onComplete(T data);

	void onFail(String error);
}
