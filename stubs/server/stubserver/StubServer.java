// Test/dev stand-in for the app's .NET SOAP services (*.asmx): HTTP, SOAP envelope, routing, sessions, seed loading.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class StubServer {
    private static final String NS = "http://tempuri.org/";

    private final JsonObject data;
    private final Map<String, Service> services = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> sessions = new HashMap<>(); // CompanyID -> newest LoginGuid
    private HttpServer http;

    /** Loads a fresh copy of the seed (JSON) into memory. */
    public StubServer(String seedPath) {
        try (Reader r = Files.newBufferedReader(Path.of(seedPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The class name is the service's file name: <Name>.asmx.
        add(new AccountService(this));
        add(new Account(this));
        add(new JobSeeker(this));
        add(new Common(this));
        add(new JobPostService(this));
        add(new ResumeService(this));
        add(new SceneService(this));
        add(new Article(this));
        add(new Resume(this));
    }

    private void add(Service s) {
        services.put(s.getClass().getSimpleName(), s);
    }

    /** Binds 127.0.0.1 on a free port and returns it. */
    public int start() {
        return start(0);
    }

    public synchronized int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The live store: what the server now holds. */
    public JsonObject data() {
        return data;
    }

    /** Hands out a fresh LoginGuid for the company; it becomes the company's only valid one. */
    synchronized String newSession(String companyId) {
        String guid = UUID.randomUUID().toString();
        sessions.put(companyId, guid);
        return guid;
    }

    private boolean sessionOk(Map<String, String> params, String guid) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase("companyid") && !e.getValue().trim().isEmpty()) {
                return guid.equals(sessions.get(e.getValue().trim()));
            }
        }
        return !guid.isEmpty() && sessions.containsValue(guid);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Only SOAP POST requests are answered in this stub. A GET, such as the ?WSDL or
            // service help-page request that a real ASP.NET .asmx endpoint serves, gets a plain
            // 405 here instead.
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "POST only");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath(); // also for an absolute URI sent through a proxy
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("(?i)\\.asmx$", "");
            Call call = Call.parse(body);
            Service service = services.get(name);
            Service.Handler handler = service == null ? null : service.methods.get(call.method);
            if (handler == null) {
                send(ex, 500, fault("soap:Client", "Unknown service or method: " + name + ".asmx " + call.method));
                return;
            }
            String result;
            synchronized (this) {
                boolean stale = service.needsSession(call.method, call.guid) && !sessionOk(call.params, call.guid);
                result = stale ? "-100" : handler.call(call.params);
            }
            send(ex, 200, envelope("<" + call.method + "Response xmlns=\"" + NS + "\"><" + call.method + "Result>"
                    + escape(result) + "</" + call.method + "Result></" + call.method + "Response>"));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fault("soap:Server", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String text) {
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One SOAP request: method (Body's first element, trimmed), its parameters, and the header's LoginGuid. */
    static final class Call {
        String method = "";
        String guid = "";
        final Map<String, String> params = new LinkedHashMap<>();

        static Call parse(String body) throws Exception {
            Call c = new Call();
            KXmlParser xp = new KXmlParser();
            xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xp.setInput(new StringReader(body));
            String section = "";
            boolean inMethod = false;
            for (int ev = xp.next(); ev != XmlPullParser.END_DOCUMENT; ev = xp.next()) {
                int depth = xp.getDepth();
                if (ev == XmlPullParser.END_TAG && depth == 3 && inMethod) {
                    break; // only the Body's first element counts
                } else if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                String n = xp.getName();
                if (depth == 2) {
                    section = n;
                } else if (section.equals("Body") && depth == 3) {
                    c.method = n.trim();
                    inMethod = true;
                } else if (inMethod && depth == 4) {
                    c.params.put(n, text(xp));
                } else if (section.equals("Header") && n.equals("LoginGuid")) {
                    c.guid = text(xp).trim();
                }
            }
            return c;
        }

        /** The text inside the current element (nested elements' texts joined); leaves the parser on its end tag. */
        private static String text(KXmlParser xp) throws Exception {
            StringBuilder sb = new StringBuilder();
            int depth = xp.getDepth();
            for (int ev = xp.next(); !(ev == XmlPullParser.END_TAG && xp.getDepth() == depth); ev = xp.next()) {
                if (ev == XmlPullParser.TEXT) {
                    sb.append(xp.getText());
                }
            }
            return sb.toString();
        }
    }

    /** args[0] = port, optional args[1] = seed path (default stubs/server/seed.json). */
    public static void main(String[] args) {
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        int port = new StubServer(seed).start(Integer.parseInt(args[0]));
        System.out.println("stub server on http://127.0.0.1:" + port + "/ (seed " + seed + ")");
    }
}
