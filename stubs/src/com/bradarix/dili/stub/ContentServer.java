// Stand-in for the app's content server: serves each top-level entry of a JSON data file (home,
// question) at /<entry> over HTTP, on the port it is given (0: any free one).
package com.bradarix.dili.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ContentServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String entry = exchange.getRequestURI().getPath().substring(1);
            JsonElement list = JsonParser.parseString(Files.readString(data)).getAsJsonObject().get(entry);
            byte[] body = (list == null ? "{}" : list.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
