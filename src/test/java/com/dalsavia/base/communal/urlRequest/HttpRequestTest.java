/*
 * Checks HttpRequest.post against a local JDK HttpServer that echoes the request method and raw
 * body, then calls it again after that server stops.
 */
package com.dalsavia.base.communal.urlRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @Test
    public void postsTheFormAndReturnsTheBodyOrNullWhenNothingListens() throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notify", exchange -> {
            byte[] body = ("echo " + exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notify";
        try {
            // The echo proves both the POST method and the encoding: the space becomes '+' and '&'
            // becomes %26.
            assertEquals("echo POST data=a+b%26c", HttpRequest.post(url, Map.of("data", "a b&c")));
        } finally {
            server.stop(0);
        }
        // With the server stopped the connection fails, and post turns that IOException into null.
        assertNull(HttpRequest.post(url, Map.of("data", "a")));
    }
}
