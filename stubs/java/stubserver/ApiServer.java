// A stand-in for the app's API server (api/Core/...), which can't be had here: plain JDK HttpServer
// and Gson, answering from the JSON files of its data folder and the requests it gets.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * POST /api/Core/NAME with a JSON object of params; every reply is {"code":200,"msg":"成功","data":...},
 * or code 400 and the reason in msg. GET / answers the app's domain probe; /static/ serves the
 * files of DATA/static that the data points to.
 * Run: ApiServer [port (18080)] [data folder (stubs/data)].
 */
public class ApiServer {

    private static final Gson GSON = new Gson();
    private static final Map<Integer, Integer> CLICKS = new ConcurrentHashMap<>();
    private static final List<String> FEEDBACKS = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static File dataDir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dir);
        System.out.println("API stand-in at http://127.0.0.1:" + port + "/ from " + dir.getAbsolutePath());
    }

    /** Starts afresh: no clicks counted, no feedback kept. */
    public static synchronized void start(int port, File dir) throws IOException {
        stop();
        dataDir = dir;
        CLICKS.clear();
        FEEDBACKS.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int clickCount(int moduleId) {
        return CLICKS.getOrDefault(moduleId, 0);
    }

    public static List<String> feedbacks() {
        return new ArrayList<>(FEEDBACKS);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/")) {
                reply(ex, 200, result(200, "API stand-in", null));
            } else if (path.startsWith("/api/Core/")) {
                JsonObject params = params(ex.getRequestBody());
                reply(ex, 200, api(path.substring("/api/Core/".length()), params));
            } else if (path.startsWith("/static/")) {
                serveFile(ex, path.substring("/static/".length()));
            } else {
                reply(ex, 404, result(404, "no such path: " + path, null));
            }
        } catch (RuntimeException e) {
            reply(ex, 500, result(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject api(String name, JsonObject params) throws IOException {
        switch (name) {
            case "CheckNewVervsion":
                // No version data: the check is refused (the app's version-failure path).
                if (!new File(dataDir, "version.json").isFile()) return result(400, "暂无版本信息", null);
                return result(200, "成功", read("version.json"));
            case "GetModuleManageList": {
                Integer type = intParam(params, "ModuleType");
                if (type == null) return result(400, "ModuleType 不正确", null);
                JsonArray list = new JsonArray();
                for (JsonElement module : read("modules.json").getAsJsonArray()) {
                    if (module.getAsJsonObject().get("ModuleType").getAsInt() == type) list.add(module);
                }
                return result(200, "成功", list);
            }
            case "UpdateClickCount": {
                Integer id = intParam(params, "ModuleID");
                if (id == null || !moduleExists(id)) return result(400, "模块不存在", null);
                return result(200, "成功", GSON.toJsonTree(CLICKS.merge(id, 1, Integer::sum)));
            }
            case "AddFeedBack": {
                JsonElement content = params.get("FBContent");
                if (content == null || content.isJsonNull() || content.getAsString().trim().isEmpty()) {
                    return result(400, "FBContent 不能为空", null);
                }
                FEEDBACKS.add(content.getAsString());
                return result(200, "成功", null);
            }
            case "GetCurrencyRateList": {
                // Groups in letter order; within a group, the data's order.
                Map<String, JsonArray> groups = new TreeMap<>();
                for (JsonElement currency : read("currencies.json").getAsJsonArray()) {
                    String letter = currency.getAsJsonObject().get("FirstLetter").getAsString();
                    groups.computeIfAbsent(letter, k -> new JsonArray()).add(currency);
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("FirstLetter", group.getKey());
                    item.add("CurrencyRateList", group.getValue());
                    data.add(item);
                }
                return result(200, "成功", data);
            }
            default:
                return result(400, "no such API: " + name, null);
        }
    }

    private static boolean moduleExists(int id) throws IOException {
        for (JsonElement module : read("modules.json").getAsJsonArray()) {
            if (module.getAsJsonObject().get("ID").getAsInt() == id) return true;
        }
        return false;
    }

    /** A number or a numeric string; null when missing or not a number. */
    private static Integer intParam(JsonObject params, String key) {
        try {
            return params.has(key) ? params.get(key).getAsInt() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject params(InputStream in) throws IOException {
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) return new JsonObject();
        JsonElement json = new JsonParser().parse(body);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement read(String file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8));
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (data != null) result.add("data", data);
        return result;
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        File folder = new File(dataDir, "static").getCanonicalFile();
        File file = new File(folder, name).getCanonicalFile();
        if (!file.getPath().startsWith(folder.getPath() + File.separator) || !file.isFile()) {
            reply(ex, 404, result(404, "no such file: " + name, null));
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
