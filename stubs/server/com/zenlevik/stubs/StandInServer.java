// Stand-in for the plugin's own server and for the city-search API at http://zhwnlapi.etouch.cn/,
// which can't be had here.
package com.zenlevik.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.weather.api.WeatherService;
import com.zenlevik.api.weather.config.AlertBean;
import com.zenlevik.api.weather.config.CityBean;
import com.zenlevik.api.weather.config.WeatherConfig;
import com.zenlevik.api.weather.config.WeatherConfigService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Small HTTP server standing in for the plugin server (weather config and push) and the city
 * search. Paths come from the app's Retrofit interfaces. The config is kept as a WeatherConfig;
 * pushes are kept and printed, but sending them on to devices is not rebuilt. The city search
 * is reached through the JVM's HTTP proxy settings pointing here.
 */
public class StandInServer {
    private static final String OK = "{\"code\":0,\"message\":\"ok\"}";

    // Routes, as "METHOD /path", read from the Retrofit annotations.
    private static final String GET_CONFIG = route(WeatherConfigService.class, "queryConfig");
    private static final String POST_CITIES =
            route(WeatherConfigService.class, "updateCitiesConfig");
    private static final String POST_ALERT = route(WeatherConfigService.class, "updateAlertConfig");
    private static final String POST_PUSH = route(PushService.class, "sendPush");
    private static final String GET_SEARCH = route(WeatherService.class, "getCityIdByName");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String[]> cityRows = new ArrayList<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private final WeatherConfig config;

    private StandInServer() throws IOException {
        config = WeatherConfig.get(resource("/weather_config.json"));
        for (String line : resource("/cities.tsv").split("\n")) {
            String[] row = line.trim().split("\t");
            if (!line.startsWith("#") && row.length == 3) {
                cityRows.add(row);
            }
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** A copy of the stored config. */
    public WeatherConfig config() {
        return WeatherConfig.get(configJson());
    }

    /** The push messages received so far, in order. */
    public synchronized List<JsonObject> pushes() {
        return new ArrayList<>(pushes);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = readAll(ex.getRequestBody());
            // Proxied requests carry an absolute URI; getPath drops the host either way.
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            if (route.equals(GET_CONFIG)) {
                answer(ex, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + configJson() + "}");
            } else if (route.equals(POST_CITIES)) {
                String cities = weather(body).get("cities").getAsString();
                setCities(Arrays.asList(gson.fromJson(cities, CityBean[].class)));
                answer(ex, 200, OK);
            } else if (route.equals(POST_ALERT)) {
                String alert = weather(body).get("alert").getAsString();
                setAlert(gson.fromJson(alert, AlertBean.class));
                answer(ex, 200, OK);
            } else if (route.equals(POST_PUSH)) {
                addPush(JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("message"));
                answer(ex, 200, OK);
            } else if (route.equals(GET_SEARCH)) {
                answer(ex, 200, search(param(ex.getRequestURI().getRawQuery(), "query")));
            } else {
                answer(ex, 404, "{\"code\":404,\"message\":\"not found\"}");
            }
        } finally {
            ex.close();
        }
    }

    private synchronized String configJson() {
        return config.toString();
    }

    private synchronized void setCities(List<CityBean> cities) {
        config.getCityBeanList().clear();
        config.getCityBeanList().addAll(cities);
    }

    private synchronized void setAlert(AlertBean alert) {
        config.setAlertBean(alert);
    }

    private synchronized void addPush(JsonObject message) {
        pushes.add(message);
        System.out.println("stand-in server: push type=" + text(message, "type")
                + " package=" + text(message, "packageName")
                + " content=" + text(message, "content")
                + " addition=" + text(message, "addition"));
    }

    // Every city whose name contains the query, or {} when none does or the query is empty.
    private String search(String query) {
        JsonArray data = new JsonArray();
        for (String[] row : cityRows) {
            if (!query.isEmpty() && row[0].contains(query)) {
                JsonObject city = new JsonObject();
                city.addProperty("name", row[0]);
                city.addProperty("prov", row[1]);
                city.addProperty("cityid", row[2]);
                data.add(city);
            }
        }
        JsonObject result = new JsonObject();
        if (data.size() > 0) {
            result.add("data", data);
        }
        return result.toString();
    }

    private static JsonObject weather(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("weather");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // The URL-decoded value of a query parameter, or "" when absent.
    private static String param(String rawQuery, String name) throws IOException {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void answer(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing class path resource " + name);
            }
            return readAll(in);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // "METHOD /path" of a Retrofit method, from its @GET or @POST annotation.
    private static String route(Class<?> api, String name) {
        for (Method m : api.getMethods()) {
            if (m.getName().equals(name)) {
                GET get = m.getAnnotation(GET.class);
                return get != null ? "GET /" + get.value()
                        : "POST /" + m.getAnnotation(POST.class).value();
            }
        }
        throw new IllegalStateException("no method " + name + " in " + api.getName());
    }
}
