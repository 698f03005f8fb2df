// Stand-in for the outside framework com.ailplus.itech.sw.dev.fw.java.android, which no registry
// serves: a small working replacement with only the members the app calls.
package com.ailplus.itech.sw.dev.fw.java.android;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public final class Utils {

    private Utils() {
    }

    /**
     * Pads text on the left with '0' up to width characters: ("5", 2) gives "05".
     */
    public static String pad(String text, int width) {
        StringBuilder padded = new StringBuilder(text);
        while (padded.length() < width) {
            padded.insert(0, '0');
        }
        return padded.toString();
    }

    /**
     * Sends the file's bytes to url in an HTTP POST. A failure is printed, not thrown.
     */
    public static void upload(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(Files.readAllBytes(file.toPath()));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code != HttpURLConnection.HTTP_OK) {
                System.err.println("Upload to " + url + " answered " + code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
