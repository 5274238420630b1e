/*
 * Builds the form body, then opens the connection and writes the body. It reads the whole reply
 * into memory and decodes it as UTF-8, whatever charset the server declares. It blocks the calling
 * thread for the whole exchange, with ten-second connect and read timeouts, so it belongs off
 * Android's main thread.
 */
package com.dalsavia.base.communal.urlRequest;

import com.dalsavia.base.communal.utils.various.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {

    /**
     * Posts the params form-encoded; returns the response body, or null when the request fails.
     */
    public static String post(String url, Map<String, String> params) {
        // Stays null until opened, so the finally block skips disconnect when encoding or URL
        // parsing fails first.
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // A space becomes '+' and '&' becomes %26, so {data: "a b&c"} is sent as
                // data=a+b%26c; keys and values must not be null.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an HTTP error status this throws, so the method returns null rather than the
            // error body.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            Logger.d("post " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
