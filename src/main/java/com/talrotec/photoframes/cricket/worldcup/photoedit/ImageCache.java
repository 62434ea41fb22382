/*
 * Maps an image URL to a file in the app's cache directory, named by the URL's hash code.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;

import java.io.File;

/**
 * Image cache
 */
public final class ImageCache {

	private File cacheDir;

	public ImageCache(Context context) {
		try {
			cacheDir = new File(context.getCacheDir().getAbsolutePath());
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
		} catch (Exception ignored) {

		}

	}

	public final File getFile(String url) {
		File f = null;
		try {

			// Different URLs with the same hash share one file; a null url throws, the exception
			// is ignored, and null is returned.
			String filename = String.valueOf(url.hashCode());
			f = new File(cacheDir, filename);

		} catch (Exception ignored) {

		}
		return f;

	}
}
