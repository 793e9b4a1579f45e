// Stand-in for the start gate's config server (com.net.PostUtils posts to it, setting `config_url`), which can't be
// had: it answers the gate from gate.json in its data folder and the request, with `data` AES-encrypted the way
// com.net.AESOperator decrypts, and serves the folder's files (the credit-card web page, the update file).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {

    // The protocol's key and IV; com.net.AESOperator holds the same pair.
    private static final String KEY = "gate-config-key1";
    private static final String IV = "gate-config-iv-1";

    private static HttpServer server;

    /** Arguments: port (18081, as settings.xml's config_url says) and data folder (stubs/data/gate). */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("config server on port " + args[0] + " serving " + args[1]);
    }

    public static synchronized void start(int port, File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    gate(exchange, dataDir);
                } else {
                    file(exchange, dataDir);
                }
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** An update only when the posted version is older than gate.json's; the description in the posted language. */
    private static void gate(HttpExchange exchange, File dataDir) throws Exception {
        JsonObject request;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = new JsonParser().parse(in).getAsJsonObject();
        }
        JsonObject conf;
        try (Reader in = Files.newBufferedReader(new File(dataDir, "gate.json").toPath(), StandardCharsets.UTF_8)) {
            conf = new JsonParser().parse(in).getAsJsonObject();
        }
        String upgradeVersion = conf.get("upgradeVersion").getAsString();
        boolean older = compareVersions(request.get("version").getAsString(), upgradeVersion) < 0;
        JsonObject descs = conf.getAsJsonObject("upgradeDesc");
        String lang = request.get("lang").getAsString();

        JsonObject data = new JsonObject();
        data.addProperty("launchAllowTx", conf.get("launchAllowTx").getAsInt());
        data.addProperty("oneClickLogin", conf.get("oneClickLogin").getAsInt());
        data.addProperty("upgradeType", older ? conf.get("upgradeType").getAsInt() : 0);
        data.addProperty("upgradeVersion", upgradeVersion);
        data.addProperty("upgradeDesc", (descs.has(lang) ? descs.get(lang) : descs.get("en")).getAsString());
        data.addProperty("upgradeUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
                + conf.get("upgradeFile").getAsString());
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 200);
        inner.add("data", data);

        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.addProperty("data", encrypt(new Gson().toJson(inner)));
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange exchange, File dataDir) throws IOException {
        File root = dataDir.getCanonicalFile();
        File f = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!f.isFile() || !f.getPath().startsWith(root.getPath() + File.separator)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                Files.readAllBytes(f.toPath()));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
