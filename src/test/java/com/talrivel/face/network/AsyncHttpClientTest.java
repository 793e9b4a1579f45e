/*
 * Runs the singleton HTTP client against an in-process server on a free loopback port. Each
 * handler callback goes into a blocking queue, so the test thread can wait for answers delivered
 * on other threads. The text handler receives strings and the JSON handler parsed objects. Both
 * pass errors to onFailure, which the queue also records.
 */
package com.talrivel.face.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientTest {
    private HttpServer server;
    private String base;
    /**
     * Both handler kinds share this queue; results keep call order because each test waits for one
     * answer before sending the next request.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Answers "<BOM>METHOD:body" on /echo, and the request body alone on /json.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path; only the path /json changes the reply.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole request body is read byte by byte until the end of the stream.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            String reply = exchange.getRequestURI().getPath().equals("/json") ? body.toString("UTF-8")
                    : "\uFEFF" + exchange.getRequestMethod() + ":" + body.toString("UTF-8");
            byte[] bytes = reply.getBytes("UTF-8");
            // A length of -1 tells HttpServer there is no body, since 0 would mean chunked
            // encoding.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // Port 0 above let the system choose a free port, which is read back here.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private TextResponseHandler text() {
        return new TextResponseHandler() {
            @Override
            public void onSuccess(String content) {
                results.add(content);
            }

            @Override
            public void onFailure(Throwable error) {
                results.add(error);
            }
        };
    }

    private JsonObjectResponseHandler json() {
        return new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject content) {
                results.add(content);
            }

            @Override
            public void onFailure(Throwable error) {
                results.add(error);
            }
        };
    }

    /**
     * Waits up to 10 s; on timeout it returns null, which then fails the assertion.
     */
    private Object next() throws InterruptedException {
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void getAndPostBodiesReachTheHandlersWithoutBom() throws Exception {
        AsyncHttpClient.getInstance().get(base + "/echo", text());
        // A GET sends no body, so the reply is just the method and a colon, with the leading mark
        // removed.
        assertEquals("GET:", next());
        AsyncHttpClient.getInstance().post(base + "/echo", "名=1", text());
        // The non-ASCII body comes back intact, so it is sent and read as UTF-8.
        assertEquals("POST:名=1", next());
        AsyncHttpClient.getInstance().post(base + "/json", "{\"code\":200}", json());
        assertEquals(200, ((JSONObject) next()).getInt("code"));
    }

    @Test
    public void badJsonAndUnreachableAddressReachOnFailure() throws Exception {
        AsyncHttpClient.getInstance().post(base + "/json", "not json", json());
        // The server echoes the invalid body, so the parse error reaches onFailure as a
        // JSONException.
        assertTrue(next() instanceof JSONException);
        // A free port is bound and closed at once, leaving a port with no listener, so the
        // connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AsyncHttpClient.getInstance().get("http://127.0.0.1:" + closedPort + "/", text());
        assertTrue(next() instanceof ConnectException);
    }
}
