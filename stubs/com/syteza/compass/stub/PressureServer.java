/*
 * Runs one loopback HTTP server that routes each request by method, host and path to the compass
 * realtime and gather endpoints or the OpenWeatherMap weather endpoint, answers from the tables
 * filled by city() and weather(), and records each realtime request and gather; startAsProxy() and
 * close() set and clear this JVM's HTTP proxy properties so the app's unchanged URLs reach it.
 */
package com.syteza.compass.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the two HTTP services the app asks for sea-level pressure, neither of which can be
 * reached here: the compass server (http://api.compass.example: GET /api/v1/atmos/realtime, POST
 * /api/v1/atmos/gather) and OpenWeatherMap's current weather (GET
 * http://api.openweathermap.org/data/2.5/weather). One HTTP server on 127.0.0.1 that answers from
 * the tables it is given and records each realtime request and gather. The app reaches it as its
 * HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port), so no URL in the code changes and
 * requests are routed on host and path.
 * On its own: java -cp target/test-classes com.syteza.compass.stub.PressureServer PORT
 * [CITYCODE=HPA ...] [LAT,LON=PRESSURE/SEA_LEVEL ...]
 */
public class PressureServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Double> seaLevelByCity = new ConcurrentHashMap<>();
    private final List<double[]> weatherByPlace = new CopyOnWriteArrayList<>();
    /** Query parameters of each realtime request, decoded. */
    public final List<Map<String, String>> realtimeRequests = new CopyOnWriteArrayList<>();
    /** Form fields of each gather, decoded. */
    public final List<Map<String, String>> gathers = new CopyOnWriteArrayList<>();
    private boolean verbose;

    public PressureServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port and makes it this JVM's HTTP proxy until close(). */
    public static PressureServer startAsProxy() throws IOException {
        PressureServer server = new PressureServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The compass server's sea-level pressure for a city code; 0 means it has none. */
    public PressureServer city(String cityCode, double hPa) {
        seaLevelByCity.put(cityCode, hPa);
        return this;
    }

    /** OpenWeatherMap's pressures for a place; a request gets the nearest place's. */
    public PressureServer weather(double lat, double lon, double pressure, double seaLevel) {
        weatherByPlace.add(new double[]{lat, lon, pressure, seaLevel});
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String route = exchange.getRequestMethod() + " " + host.replaceFirst(":\\d+$", "") + uri.getPath();
        // The query's fields, or a POST's form fields.
        Map<String, String> fields = decode("POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : uri.getRawQuery());
        int code = 200;
        String body;
        switch (route) {
            case "GET api.compass.example/api/v1/atmos/realtime":
                realtimeRequests.add(fields);
                body = realtime(fields.get("cityCode"));
                break;
            case "POST api.compass.example/api/v1/atmos/gather":
                gathers.add(fields);
                body = "{\"status\":0}";
                break;
            // Any appid or other parameter besides lat and lon is ignored, and the reply carries
            // only main.pressure and main.sea_level, whereas OpenWeatherMap refuses a request
            // without a valid key and returns many more fields.
            case "GET api.openweathermap.org/data/2.5/weather":
                body = weather(fields);
                if (body == null) {
                    code = 404;
                    body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
                }
                break;
            default:
                code = 404;
                body = "{\"status\":404}";
        }
        if (verbose) {
            System.out.println(route + " " + fields + " -> " + code + " " + body);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String realtime(String cityCode) {
        Double hPa = cityCode == null ? null : seaLevelByCity.get(cityCode);
        if (hPa == null) {
            return "{\"status\":1,\"errorMessage\":\"unknown city code\"}";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return "{\"status\":0,\"data\":{\"p\":{\"p1\":" + hPa + ",\"p2\":\"" + time + "\"}}}";
    }

    private String weather(Map<String, String> query) {
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
        // With no place added, every weather request gets the 404 "city not found" reply, which
        // OpenWeatherMap does not give for valid coordinates; otherwise the place nearest by
        // straight-line distance in degrees answers.
        double[] nearest = null;
        for (double[] place : weatherByPlace) {
            if (nearest == null || Math.hypot(place[0] - lat, place[1] - lon) < Math.hypot(nearest[0] - lat, nearest[1] - lon)) {
                nearest = place;
            }
        }
        return nearest == null ? null : "{\"main\":{\"pressure\":" + nearest[2] + ",\"sea_level\":" + nearest[3] + "}}";
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        PressureServer server = new PressureServer(Integer.parseInt(args[0]));
        server.verbose = true;
        for (int i = 1; i < args.length; i++) {
            String[] entry = args[i].split("=", 2);
            if (entry[0].contains(",")) {
                String[] place = entry[0].split(",");
                String[] pressures = entry[1].split("/");
                server.weather(Double.parseDouble(place[0]), Double.parseDouble(place[1]),
                        Double.parseDouble(pressures[0]), Double.parseDouble(pressures[1]));
            } else {
                server.city(entry[0], Double.parseDouble(entry[1]));
            }
        }
        System.out.println("Pressure stand-in on 127.0.0.1:" + server.port()
                + "; point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }
}
