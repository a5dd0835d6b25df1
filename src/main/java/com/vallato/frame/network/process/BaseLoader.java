/*
 * Subclasses describe one endpoint, meaning domain, path, parameters, method, headers and how to
 * parse the body, and startRequest sends it. Everything is gathered on the calling thread, and the
 * pre-load callback is posted to the main thread. The request then runs on a shared pool, and
 * every result comes back through the main looper. A non-2xx reply or an exception goes to fail,
 * and so does a parsed code other than 200. A code of 200 reaches the parse observer and then the
 * finish callback. Each observer is a single field that a new register call replaces.
 */
package com.vallato.frame.network.process;

import android.os.Handler;
import android.os.Looper;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.bean.ResultBean;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求基类: 每次 startRequest 发送一个请求, 在后台线程执行, 回调都在主线程.
 * GET 参数放在查询串; POST 为表单, 含文件时为 multipart, 含json参数时json为请求体.
 * 请求头: Cookie, app(App编码), lang, tag.
 */
public abstract class BaseLoader<T> {
    /**
     * 网络失败(无应答、超时、IO错误)
     */
    public static final int NETWORK_ERROR = 65537;

    /**
     * The pool is cached, so each request gets an idle or new thread and requests run in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "BaseLoader");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * This is the same for every instance of a subclass, because it is derived from the subclass's
     * simple name, and observers receive it as the tag.
     */
    protected int requestId = getClass().getSimpleName().hashCode();
    protected LoadObserver loadObserver;
    protected OnParseObserver<? super T> parseObserver;
    protected OnFailSessionObserver failSessionObserver;
    /**
     * The URL from the latest startRequest, or null before the first call.
     */
    private String url;

    public void registerParserObserver(OnParseObserver<? super T> parseObserver) {
        this.parseObserver = parseObserver;
    }

    public void registerFailObserver(OnFailSessionObserver failSessionObserver) {
        this.failSessionObserver = failSessionObserver;
    }

    public void registerLoadObserver(LoadObserver loadObserver) {
        this.loadObserver = loadObserver;
    }

    public abstract String getApi();

    protected abstract void addParams(List<NameValueParams> params);

    /**
     * @return null 时表示解析失败(已由子类通知)
     */
    protected abstract ResultBean<T> parseResult(String data);

    protected abstract boolean isGet();

    protected abstract boolean isNetwork();

    protected abstract String getDomain();

    protected abstract String getCookie();

    protected abstract String getAppCode();

    protected abstract String getTag();

    protected abstract String getLang();

    protected String getUrl() {
        return url;
    }

    /**
     * 类的泛型父类的第一个类型参数
     */
    protected Type getType(Class<?> cls) {
        // Walks up the superclasses until one is parameterized, then returns its first type
        // argument. For example, UserLoader extends BaseLoader<List<User>> gives List<User>. cls
        // must have a parameterized ancestor.
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * 参数、Cookie 和 App编码在调用时读取, 请求在后台线程发送
     */
    public void startRequest() {
        List<NameValueParams> params = new ArrayList<>();
        addParams(params);
        // Joins the parts with exactly one slash by trimming trailing slashes off the domain and
        // leading slashes off the path.
        url = getDomain().replaceAll("/+$", "") + "/" + getApi().replaceAll("^/+", "");
        // Copied to a local, so the worker uses this call's URL even if a later startRequest
        // replaces the field.
        final String requestUrl = url;
        final boolean get = isGet();
        // Header values are read now, on the calling thread, as alternating names and values. send
        // skips any value that is null or empty.
        final String[] headers = {"Cookie", getCookie(), "app", getAppCode(), "lang", getLang(), "tag", getTag()};
        final Handler handler = new Handler(Looper.getMainLooper());
        // The callback is posted rather than called, so it runs on the main thread ahead of any
        // result posted later to the same looper.
        handler.post(() -> {
            if (loadObserver != null) {
                loadObserver.onPreLoadObserver();
            }
        });
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = send(requestUrl, get, params, headers);
                int code = conn.getResponseCode();
                // Any status outside 200–299 fails with the HTTP status message and code, and the
                // body is not read.
                if (code / 100 != 2) {
                    String message = conn.getResponseMessage();
                    conn.disconnect();
                    handler.post(() -> fail(message, code));
                    return;
                }
                // The body is decoded as UTF-8, whatever charset the response declares.
                String body = new String(readBytes(conn.getInputStream()), StandardCharsets.UTF_8);
                conn.disconnect();
                handler.post(() -> deliver(body));
            } catch (Exception e) {
                // Connection, timeout and IO errors, and errors while building the body, all
                // report NETWORK_ERROR. They carry the exception's message, or its toString when
                // the message is null.
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                handler.post(() -> fail(message, NETWORK_ERROR));
            }
        });
    }

    private void deliver(String body) {
        // This runs on the main thread. A null from parseResult ends the request here with no
        // further callback.
        ResultBean<T> bean = parseResult(body);
        if (bean == null) {
            return;
        }
        // A code other than 200 inside a 2xx reply is reported like an HTTP failure, with the
        // server's message and code.
        if (bean.getCode() != 200) {
            fail(bean.getMessage(), bean.getCode());
            return;
        }
        if (parseObserver != null) {
            parseObserver.onParseSuccess(requestId, bean.getData(), bean.isNext(), null);
        }
        // The finish callback follows only a successful parse and never follows a failure.
        if (loadObserver != null) {
            loadObserver.onLoadFinishObserver();
        }
    }

    private void fail(String message, int code) {
        if (failSessionObserver != null) {
            failSessionObserver.onFailSession(message, code, requestId, null);
        }
    }

    private static HttpURLConnection send(String url, boolean get, List<NameValueParams> params, String[] headers) throws IOException {
        String json = null;
        boolean multipart = false;
        List<NameValueParams> fields = new ArrayList<>();
        // A JSON parameter becomes the body, and if there are several, the last one wins. All
        // other parameters become fields, and any File among them switches the body to multipart.
        for (NameValueParams param : params) {
            if (param.isJson()) {
                json = param.getJson();
            } else {
                multipart |= param.getFile() != null;
                fields.add(param);
            }
        }
        // Fields go into the query string for GET and whenever a JSON body is sent. So a JSON POST
        // with the field id=7 goes to the path with ?id=7 appended.
        boolean query = get || json != null;
        if (query && !fields.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(fields);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        for (int i = 0; i < headers.length; i += 2) {
            if (headers[i + 1] != null && !headers[i + 1].isEmpty()) {
                conn.setRequestProperty(headers[i], headers[i + 1]);
            }
        }
        // GET sends no body, so a JSON parameter on a GET request is not sent.
        if (get) {
            conn.setRequestMethod("GET");
            return conn;
        }
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        String boundary = "----BaseLoader" + System.nanoTime();
        byte[] body;
        // The body is chosen in this order: JSON first, then multipart if a File field exists,
        // otherwise a URL-encoded form.
        if (json != null) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            body = json.getBytes(StandardCharsets.UTF_8);
        } else if (multipart) {
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            body = multipart(fields, boundary);
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            body = encode(fields).getBytes(StandardCharsets.UTF_8);
        }
        // The whole body is built in memory first, so its length is known and it goes out with a
        // fixed Content-Length instead of chunks.
        conn.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        return conn;
    }

    private static String encode(List<NameValueParams> fields) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (NameValueParams param : fields) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Names and values are URL-encoded as UTF-8, and URLEncoder writes a space as +, so "a
            // b" becomes a+b.
            builder.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static byte[] multipart(List<NameValueParams> fields, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NameValueParams param : fields) {
            File file = param.getFile();
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getName() + "\"";
            if (file == null) {
                head += "\r\n\r\n" + param.getValue() + "\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                continue;
            }
            // The content type is guessed from the file name's extension, with
            // application/octet-stream when there is no match.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(file)) {
                // Each file is read fully into memory along with the rest of the body.
                out.write(readBytes(in));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter is the boundary with -- on both sides.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until the end of the stream, then closes the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
