/*
 * Downloads an XML feed of promoted apps and turns it into AppInfo entries in the static
 * MainActivity.appList, fetching each entry's icon through a disk cache. loadApps checks for a
 * connection and, only if one is found, starts a LoadAppsTask that calls parseXmlData off the UI
 * thread with the context stored here. parseXmlData walks the feed with a pull parser: an apps
 * element resets the list, each app element starts a new AppInfo, child elements fill its fields,
 * and closing apps stops the loop. Parsing state such as the current tag, the current app and the
 * finished flag lives in fields.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppListParser {

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private int eventType;
	private URL url;
	private URLConnection connection;
	private InputStreamReader reader;
    private String tagName, appsTag, appTag, imageTag, urlTag, nameTag, downloadsTag;
    private AppInfo currentApp;
	private Bitmap lastBitmap;
	/**
	 * Set once the closing apps tag is seen and never cleared, so a later parseXmlData call on the
	 * same instance does not enter the loop.
	 */
	private boolean finished = false;
	private ImageCache imageCache;
	Context context;
	private Boolean connected = false;

	/**
	 * Returns the icon for url, decoding the cached file first and downloading into the cache only
	 * when that decode gives null. On any exception the cache file is deleted and the current
	 * lastBitmap is returned.
	 */
	private Bitmap loadBitmap(String url) {
        try {
			File bitmapFile = imageCache.getFile(url);
			lastBitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());

            // A cache hit skips the network; the file name comes from the URL's hash, so the same
            // URL always maps to the same file.
            if (lastBitmap != null) {
                return lastBitmap;
            }

            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).
                    openConnection();
			InputStream is = urlConnection.getInputStream();
			OutputStream os = new FileOutputStream(bitmapFile);
			// The finally block closes both streams and disconnects even when the copy throws,
			// before the outer catch deletes the file.
			try {
				ImageUtils.CopyStream(is, os);
			} finally {
				os.close();
				is.close();
				urlConnection.disconnect();
			}
			// The bitmap is decoded again from disk rather than from the stream, so it matches
			// what a later cache hit would load.
			lastBitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());

			return lastBitmap;
		} catch (Exception e) {
			// A partly written icon is not kept in the cache.
			imageCache.getFile(url).delete();
            return lastBitmap;
        }

    }

	/**
	 * Stores the context for the background task to read, then starts the download only when some
	 * network reports CONNECTED; with no network the app list is left as it was.
	 */
	public final void loadApps(Context context) {
        this.context = context;
        connected = ImageUtils.isNetworkAvailable(context);
        if (connected) {
			// The string argument is not read by LoadAppsTask, which passes its own feed address.
			new LoadAppsTask(this).execute("");
		}

    }

	/**
	 * Runs on the background thread and writes MainActivity.appList directly; an exception outside
	 * the per-tag handler is logged and ends the parse, keeping the entries added so far.
	 */
	public final void parseXmlData(Context context, String adUrl) {
		try {

            appsTag = "apps";
            appTag = "app";
            imageTag = "image";
            nameTag = "name";
            urlTag = "url";
            downloadsTag = "downloads";

			Log.i("Parsing:", "Connecting to website");
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			// cache directory for images
			imageCache = new ImageCache(context);

			url = new URL(adUrl);
			connection = url.openConnection();
			// Caching is off, so each run fetches the feed again; the connect timeout is 30000 ms,
			// and no read timeout is set here.
			connection.setUseCaches(false);
			connection.setConnectTimeout(30000);
			reader = new InputStreamReader(connection.getInputStream());
			parser.setInput(reader);
			Log.i("Parsing:", "start parsing");
			eventType = parser.getEventType();
			// The loop ends at the end of the document or once the closing apps tag sets finished,
			// so nothing after the list is read.
			while ((eventType != XmlPullParser.END_DOCUMENT) && !finished) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
						try {
							// get xml tag name
                            tagName = parser.getName();
                            // Tags match case-insensitively, so APPS or App are treated the same
                            // as apps.
                            if (tagName.equalsIgnoreCase(appsTag)) {
                                // create new arraylist for app list
                                MainActivity.appList = new ArrayList<AppInfo>();

                            } else if (tagName.equalsIgnoreCase(appTag)) {
                                // start new app object
                                currentApp = new AppInfo();
                            } else if (tagName.equalsIgnoreCase(imageTag)) {
                                // nextText returns the element's text, here the icon URL, and
                                // leaves the parser on the end tag, so the parser.next() after the
                                // switch continues past it.
                                currentApp.setImage(loadBitmap(parser.nextText()));

                            } else if (tagName.equalsIgnoreCase(nameTag)) {
                                currentApp.setAppName(parser.nextText());
                            } else if (tagName.equalsIgnoreCase(urlTag)) {
                                currentApp.setAppUrl(parser.nextText());
                            } else if (tagName.equalsIgnoreCase(downloadsTag)) {
                                currentApp.setDownloads(parser.nextText());
                            }

						} catch (Exception e) {

							// After an error the same tag is handled again: apps or app still
							// resets, an image becomes null, and the text fields try nextText once
							// more; the error is then logged and parsing goes on.
							if (tagName.equalsIgnoreCase(appsTag)) {
                                // create new arraylist for app list
                                MainActivity.appList = new ArrayList<AppInfo>();
                                // This break leaves only the switch, so the log line below is
                                // skipped for the apps tag.
                                break;
                            } else if (tagName.equalsIgnoreCase(appTag)) {
                                // start new app object
                                currentApp = new AppInfo();
                            } else if (tagName.equalsIgnoreCase(imageTag)) {
                                currentApp.setImage(null);

                            } else if (tagName.equalsIgnoreCase(nameTag)) {
                                currentApp.setAppName(parser.nextText());
                            } else if (tagName.equalsIgnoreCase(urlTag)) {
                                currentApp.setAppUrl(parser.nextText());
                            } else if (tagName.equalsIgnoreCase(downloadsTag)) {
                                currentApp.setDownloads(parser.nextText());
                            }
                            Log.e("Exception in parsing data", String.valueOf(e.getMessage()));
						}

					break;
				case XmlPullParser.END_TAG:
					// When getName returns null the last known tag name is kept.
					if (parser.getName() != null) {
                        tagName = parser.getName();
					}
                    // An entry is added only at its closing app tag, so a feed cut off inside an
                    // entry leaves that entry out.
                    if (tagName.equalsIgnoreCase(appTag)) {
                        // add app to applist
                        MainActivity.appList.add(currentApp);
                        currentApp = null;
                    } else if (tagName.equalsIgnoreCase(appsTag)) {
                        finished = true;
					}
					break;
				}
				// Advancing after the switch covers every event type, including text and
				// whitespace events, which the switch passes over.
				eventType = parser.next();
			}

		} catch (Exception e) {
			Log.i("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse", String.valueOf(e.getMessage()));
		} finally {
			// Closing the reader closes the connection's stream, whether the parse ended or failed.
			try {
				reader.close();
			} catch (Exception ignored) {
			}
		}
	}
}
