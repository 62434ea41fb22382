/*
 * Holds static helpers and shared state: a stream copy used to fill the icon cache, a network
 * check done before loading the app list, two arrays of fifteen drawable ids, and static fields
 * that other classes read and write.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public final class ImageUtils {

	/**
	 * Copies in 1024-byte chunks until read returns -1; it neither flushes nor closes either
	 * stream, so the caller does that.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		for (;;) {
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1)
				break;
			os.write(bytes, 0, count);
		}
	}

	/**
	 * Returns true if any network from getAllNetworkInfo is CONNECTED; a missing service, a null
	 * array or an exception before a match gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean status = false;

		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo[] netInfo = cm.getAllNetworkInfo();
				if (netInfo != null) {

					for (int i = 0; i < netInfo.length; i++) {
						if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
							status = true;
						}
					}
				}
			}
		} catch (Exception e) {

		}

		return status;
	}

    public static Bitmap cachedBitmap = null;
    /**
     * Both arrays hold fifteen entries, so any index from 0 to 14 is valid for either.
     */
    public static int[] cricketIcons = { R.drawable.cricket1,
            R.drawable.cricket2, R.drawable.cricket3, R.drawable.cricket4,
            R.drawable.cricket5, R.drawable.cricket6, R.drawable.cricket7,
            R.drawable.cricket8, R.drawable.cricket9, R.drawable.cricket10,
            R.drawable.cricket11, R.drawable.cricket12, R.drawable.cricket13,
            R.drawable.cricket14, R.drawable.cricket15

    };
    public static int[] previewIcons = { R.drawable.c1, R.drawable.c2,
            R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6,
            R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10,
            R.drawable.c11, R.drawable.c12, R.drawable.c13, R.drawable.c14,
            R.drawable.c15

    };

    /**
     * Set once, when the class is first loaded, as milliseconds since the epoch.
     */
    public static long startTime = new Date().getTime();
    public static int index = 0;
    public static int step = 1;
}
