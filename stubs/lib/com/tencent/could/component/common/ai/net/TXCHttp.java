// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.net.TXCHttp: sends the request over HttpURLConnection on a
// background thread, trying the url, then the deputy url, then the backup url (each through the app's
// tjyf.backend setting, OkHttpUtils.getHttpUrl); the body is gzipped when
// asked. The listener hears the reply body or the last error on the main thread.
package com.tencent.could.component.common.ai.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class TXCHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void sendRequest(final NetWorkParam param, final IJsonDataListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = "no url";
                for (String url : new String[]{param.url, param.deputyUrl, param.backUpIpStringUrl}) {
                    if (url == null || url.isEmpty()) {
                        continue;
                    }
                    try {
                        final String body = send(url, param);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(body);
                            }
                        });
                        return;
                    } catch (IOException e) {
                        error = e.toString();
                    }
                }
                final String lastError = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed(lastError);
                    }
                });
            }
        }).start();
    }

    private static String send(String url, NetWorkParam param) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(com.common.utils.OkHttpUtils.getHttpUrl(url)).openConnection();
        try {
            connection.setConnectTimeout(param.timeOutTimes);
            connection.setReadTimeout(param.timeOutTimes);
            connection.setRequestMethod(param.httpMethod.name());
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : param.requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (param.httpMethod == HttpMethod.POST && param.requestData != null) {
                byte[] data = param.requestData.getBytes(StandardCharsets.UTF_8);
                if (param.gzip) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                        gzip.write(data);
                    }
                    data = zipped.toByteArray();
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
