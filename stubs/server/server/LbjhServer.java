/*
 * Server stand-in: a small working replacement of the LbjhService.svc web service that the app calls.
 * It runs in-process on a free loopback port; the JVM's http.proxyHost / http.proxyPort point every
 * request of the app at it, and it routes by the request path's last segment (the method name),
 * whatever host or port the app named. Answers are JSON in the shape of the model class each caller
 * parses into. State lives in memory (Store); what the app lists but cannot create comes from seed.json.
 * Paths under /files/ serve the files uploaded to the FTP stand-in (and generated images).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class LbjhServer {

    /** One method of the service: takes the query and form parameters, returns the object to send as JSON. */
    public interface Method {
        Object answer(Map<String, String> p);
    }

    private static LbjhServer running;
    public final Store store;
    public final File files;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Method> bigData = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    public int port;

    private LbjhServer(File files) {
        this.files = files;
        this.store = new Store(this);
        on("Cttx_Bt_SubBigDataToDb", new Method() {
            public Object answer(Map<String, String> p) {
                for (String key : p.keySet()) {
                    if (bigData.containsKey(key)) return bigData.get(key).answer(p);
                }
                return Store.obj("iCode", -7, "ICode", -7);
            }
        });
        Methods.register(this);
        People.register(this);
        MainMethods.register(this);
        MenuMethods.register(this);
        ProjectMethods.register(this);
        CircleMethods.register(this);
        TopicMethods.register(this);
        MessageMethods.register(this);
        GroupMethods.register(this);
        RoadshowMethods.register(this);
        drawSeedImages();
    }

    /** The seed's pictures (fields image / photo naming a .png) as small solid images. */
    private void drawSeedImages() {
        int n = 0;
        for (java.util.List<Map<String, Object>> t : store.tables.values()) {
            for (Map<String, Object> r : t) {
                for (String k : new String[]{"image", "photo"}) {
                    Object v = r.get(k);
                    if (v == null || !v.toString().endsWith(".png")) continue;
                    File f = new File(files, v.toString());
                    f.getParentFile().mkdirs();
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics g = img.getGraphics();
                    g.setColor(java.awt.Color.getHSBColor((n++ * 0.17f) % 1f, 0.5f, 0.9f));
                    g.fillRect(0, 0, 96, 64);
                    try {
                        javax.imageio.ImageIO.write(img, "png", f);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Starts the stand-in once per class loader and points the JVM's HTTP proxy setting at it. */
    public static synchronized LbjhServer start(File files) throws IOException {
        if (running == null) {
            LbjhServer s = new LbjhServer(files);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    running.serve(ex);
                }
            });
            s.http.setExecutor(Executors.newCachedThreadPool());
            s.http.start();
            s.port = s.http.getAddress().getPort();
            running = s;
        }
        // Set on every call: a test sandbox of another configuration may have started its own copy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port));
        System.setProperty("http.nonProxyHosts", "");
        return running;
    }

    /** Registers a service method; each name once. */
    public void on(String name, Method m) {
        if (methods.put(name, m) != null) throw new IllegalStateException("method registered twice: " + name);
    }

    /** Registers what Cttx_Bt_SubBigDataToDb does with a post carrying this form field. */
    public void onBigData(String formField, Method m) {
        if (bigData.put(formField, m) != null) throw new IllegalStateException("big data registered twice: " + formField);
    }

    /** The address of a file under /files/ as the app fetches it. */
    public String fileUrl(String relative) {
        return "http://127.0.0.1:" + port + "/files/" + relative;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            File f = new File(files, URLDecoder.decode(path.substring(7), "UTF-8"));
            if (f.isFile()) {
                out = Files.readAllBytes(f.toPath());
                type = "application/octet-stream";
            } else {
                status = 404;
                out = new byte[0];
            }
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1);
            Method m = methods.get(name);
            if (m == null) {
                status = 404;
                out = ("no method " + name).getBytes("UTF-8");
            } else {
                Map<String, String> p = new HashMap<>();
                parse(ex.getRequestURI().getRawQuery(), p);
                parse(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
                Object answer;
                synchronized (store) {
                    answer = m.answer(p);
                }
                out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes("UTF-8");
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
        ex.close();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
