/*
 * Fetches an HTML page on a background thread with Jsoup and pulls a version string from a fixed
 * element path. On the UI thread it compares that string against the hard-coded current version.
 * The listener receives the scraped text and whether the current version is older. A failed fetch
 * or parse yields a null version and false.
 */
package com.client.core.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

public class VersionCheckTask extends AsyncTask<String, String, String> {
    private String url;

    private ProgressDialog progressDialog;

    private VersionCheckListener listener;

    public VersionCheckTask(Context context, String url, VersionCheckListener listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Uses Maven version ordering, so 9.2.4 counts as older than 9.10.0, unlike a plain string
     * comparison.
     */
    private boolean isOlderVersion(String currentVersion, String latestVersion) {
        boolean isOlderVer = false;

        DefaultArtifactVersion version1 = new DefaultArtifactVersion(currentVersion);
        DefaultArtifactVersion version2 = new DefaultArtifactVersion(latestVersion);

        if (version1.compareTo(version2) < 0) {
            isOlderVer = true;
        }

        return isOlderVer;
    }


    @Override
    protected String doInBackground(String... params) {
        String newVersion = null;
        try {
            Connection connection = Jsoup.connect(url);
            // Sets a 30000 ms connect and read timeout.
            connection.timeout(30000);
            // Takes the fourth .hAyfc element and walks fixed child indexes; any change to the
            // page layout throws, and the catches turn that into a null result.
            newVersion = connection.get().select(".hAyfc").get(3).child(1).child(0).child(0).ownText();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newVersion;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!TextUtils.isEmpty(result)) {
            // A scraped 9.3.0 gives isOlder true, while 9.2.4 itself gives false.
            boolean isOlder = isOlderVersion("9.2.4", result);
            if (listener != null) {
                listener.onVersionResult(result, isOlder);
            }
        } else {
            listener.onVersionResult(result, false);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    public interface VersionCheckListener {
        void onVersionResult(String version, boolean isOlder);
    }
}
