/*
 * Stand-in for the app's backend: an in-process HTTP server (the JDK's com.sun.net.httpserver) on a free loopback
 * port. The app reaches it through the JVM proxy settings (http.proxyHost / http.proxyPort), so each request comes
 * with its full URL and host: www.matchhub.example (the JSON API, the web pages, images, uploaded avatars and the
 * update file) or payment-sandbox.example (the pay message signer). State lives in a Store; the public methods
 * below are the hooks tests use.
 */
package com.mitanor.esgame.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Gson JSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] APK = apk();
    private final Store store = new Store();
    private final Pages pages = new Pages(store);
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> failNext = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Points the JVM's HTTP proxy (http.proxyHost / http.proxyPort) at this server. */
    public BackendServer setAsProxy() {
        System.setProperty("http.proxyHost", http.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (login or reset), or null. */
    public String lastCode(String mobile) { return store.lastCode(mobile); }

    /** The account of this mobile, or null. */
    public Store.UserRecord user(String mobile) { return store.user(mobile); }

    /** Makes the account as a first SMS login does (or gives the existing one). */
    public Store.UserRecord register(String mobile) { return store.register(mobile); }

    /** The account's UserInfo JSON as /user/info answers it (the app keeps it as key_user_info), or null. */
    public String userJson(String mobile) {
        Map<String, Object> info = store.userInfo(mobile);
        return info == null ? null : JSON.toJson(info);
    }

    /** Binds a game role to the account, as the /UC/BindCharacter page does. */
    public void bindRole(String mobile, String role) { store.bindRole(mobile, role); }

    /** Test hook: adds Gold and LYBCredits to the account without a ledger row. */
    public void grant(String mobile, int gold, int credits) { store.grant(mobile, gold, credits); }

    /** The number of the account's newest recharge order, or null. */
    public String lastOrderNo(String mobile) { return store.lastOrderNo(mobile); }

    /** Marks a recharge order paid and credits its Gold once; false if unknown or already paid. */
    public boolean markOrderPaid(String orderNo) { return store.markOrderPaid(orderNo); }

    /** Sets the version record; updateState 1 = forced, 2 = optional, else no update is offered. */
    public void setVersion(String version, int updateState, String... content) { store.setVersion(version, updateState, content); }

    public List<Store.Feedback> feedbacks() { return store.feedbackList(); }

    /** The comment texts of a note, oldest first. */
    public List<String> comments(int noteId) { return store.comments(noteId); }

    /** Test hook: the next request to this path (any case) is answered with this HTTP status and no body. */
    public void failNext(String path, int status) { synchronized (store) { failNext.put(path.toLowerCase(Locale.ROOT), status); } }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            host = host.toLowerCase(Locale.ROOT);
            String path = uri.getPath().toLowerCase(Locale.ROOT);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> q = query(uri.getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                Integer status = failNext.remove(path);
                if (status != null) {
                    send(ex, status, "text/plain; charset=utf-8", new byte[0]);
                    return;
                }
                Map<String, Object> reply = store.api(host, path, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
                if (reply != null) {
                    send(ex, 200, "application/json; charset=utf-8", JSON.toJson(reply).getBytes(UTF_8));
                    return;
                }
                if (!host.startsWith("payment-sandbox.")) {
                    byte[] file = file(path);
                    if (file != null) {
                        send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                                : file.length > 0 && file[0] == (byte) 0x89 ? "image/png" : "image/jpeg", file);
                        return;
                    }
                    String html = pages.render(path, q, store.auth(q));
                    if (html != null) {
                        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
                        return;
                    }
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + uri.getPath()).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] file(String path) {
        if (path.equals("/download/esgame.apk")) return APK;
        if (path.startsWith("/img/") && path.endsWith(".png")) return images.computeIfAbsent(path, p -> png(p.hashCode()));
        return store.files.get(path);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    /** Query params by lower-case name; the last of repeated names wins. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(decode(k).toLowerCase(Locale.ROOT), decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartPart(byte[] body, String type, String name) {
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(ISO_8859_1), blank = "\r\n\r\n".getBytes(ISO_8859_1);
        for (int pos = indexOf(body, delim, 0), next; pos >= 0; pos = next) {
            int start = pos + delim.length;
            next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next
                    && new String(body, start, headEnd - start, ISO_8859_1).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 32x32 PNG of one colour (team logos, member pictures, the default avatar). */
    static byte[] png(int rgb) {
        int w = 32, row = 1 + w * 3;
        byte[] raw = new byte[w * row];
        for (int i = 0; i < raw.length; i++) {
            int c = i % row - 1;
            raw[i] = c < 0 ? 0 : (byte) (rgb >> (16 - 8 * (c % 3)));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int n = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", Arrays.copyOf(z, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The bytes served as the update package. */
    private static byte[] apk() {
        byte[] b = new byte[16 * 1024];
        Random r = new Random(107);
        r.nextBytes(b);
        System.arraycopy(new byte[] {'P', 'K', 3, 4}, 0, b, 0, 4);
        return b;
    }
}
