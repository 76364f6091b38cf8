package com.tataera.base.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's HTTP client: reads JSON arrays from the book server (stubs/server).
 */
public class ListFetcher {
	public interface Reader<T> {
		T read(JSONObject o) throws JSONException;
	}

	public static String server() {
		return System.getProperty("qbmall.server", "http://localhost:8000/");
	}

	public static <T> List<T> read(InputStream in, Reader<T> reader) throws IOException, JSONException {
		try {
			JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			List<T> list = new ArrayList<T>();
			for (int i = 0; i < array.length(); i++) {
				list.add(reader.read(array.getJSONObject(i)));
			}
			return list;
		} finally {
			in.close();
		}
	}

	/** The list that ships with the app as a class-path resource, or an empty list. */
	public static <T> List<T> readResource(String name, Reader<T> reader) {
		try {
			return read(ListFetcher.class.getResourceAsStream(name), reader);
		} catch (Exception e) {
			return new ArrayList<T>();
		}
	}

	/** Fetches path off the main thread and answers the listener on the main thread. */
	public static <T> void fetch(final String path, final Reader<T> reader, final DataListener<List<T>> listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<T> list = null;
				String error = null;
				try {
					list = read(new URL(server() + path).openStream(), reader);
				} catch (Exception e) {
					error = String.valueOf(e);
				}
				final List<T> data = list;
				final String failure = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (data != null) {
							listener.onComplete(data);
						} else {
							listener.onFail(failure);
						}
					}
				});
			}
		}).start();
	}
}
