/*
 * Stand-in for the music archive's web API that the app reads at https://freemusicarchive.org (its
 * servers can't be reached here). It answers over HTTPS on 127.0.0.1:443 from a JSON data file,
 * stubs/api/data.json unless the system property archive.data names another:
 *   /api/get/tracks.json   {"dataset": tracks}, filtered by album_id, artist_id and genre_id
 *   /api/get/albums.json, /api/get/artists.json, /api/get/genres.json   {"dataset": ...}
 *   (each its first limit entries, 20 when limit is not a number)
 *   /featured.json   {"aTracks": the tracks marked featured}
 *   /interesting.json   {"aTracks": tracks by track_interest, highest first}
 *   /recent.json   {"aTracks": tracks by track_date_created, newest first}
 * Any other path answers 404. A track is answered with its artist's and album's names and pages
 * joined in and its file URL on files.freemusicarchive.org. The JVM reaches it through
 * -Djdk.net.hosts.file=stubs/api/hosts; start() makes a certificate for both names with keytool
 * and has HttpsURLConnection trust it.
 */
package stub.archive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ArchiveApiStub {

    public static final String FILES = "https://files.freemusicarchive.org/";
    private static final char[] PASSWORD = "stubstub".toCharArray();
    private static HttpsServer server;

    private final JSONObject data;

    private ArchiveApiStub(JSONObject data) {
        this.data = data;
    }

    /** Starts the stand-in once for this JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Path store = Files.createTempDirectory("archive-stub").resolve("stub.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                "-alias", "stub", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=freemusicarchive.org",
                "-ext", "SAN=dns:freemusicarchive.org,dns:files.freemusicarchive.org").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        Path file = Paths.get(System.getProperty("archive.data", "stubs/api/data.json"));
        ArchiveApiStub api = new ArchiveApiStub(new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", api::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        switch (path) {
            case "/api/get/tracks.json":
                List<JSONObject> tracks = new ArrayList<>();
                for (JSONObject track : tracks()) {
                    if (matches(track, query, "album_id") && matches(track, query, "artist_id") && matches(track, query, "genre_id")) {
                        tracks.add(track);
                    }
                }
                return dataset(tracks, query);
            case "/api/get/albums.json":
                List<JSONObject> albums = list("albums");
                for (JSONObject album : albums) {
                    album.put("artist_name", find("artists", "artist_id", album.getString("artist_id")).getString("artist_name"));
                }
                return dataset(albums, query);
            case "/api/get/artists.json":
                return dataset(list("artists"), query);
            case "/api/get/genres.json":
                return dataset(list("genres"), query);
            case "/featured.json":
                List<JSONObject> featured = new ArrayList<>();
                for (JSONObject track : tracks()) {
                    if (track.optBoolean("featured")) {
                        featured.add(track);
                    }
                }
                return aTracks(featured);
            case "/interesting.json":
                List<JSONObject> interesting = tracks();
                interesting.sort(Comparator.comparingDouble((JSONObject t) -> t.optDouble("track_interest", 0)).reversed());
                return aTracks(interesting);
            case "/recent.json":
                List<JSONObject> recent = tracks();
                recent.sort(Comparator.comparing(ArchiveApiStub::created).reversed());
                return aTracks(recent);
            default:
                return null;
        }
    }

    private static boolean matches(JSONObject track, Map<String, String> query, String key) {
        return !query.containsKey(key) || query.get(key).equals(track.optString(key));
    }

    private static Date created(JSONObject track) {
        Date date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                .parse(track.optString("track_date_created"), new ParsePosition(0));
        return date == null ? new Date(0) : date;
    }

    private static JSONObject dataset(List<JSONObject> items, Map<String, String> query) throws JSONException {
        int limit = number(query.get("limit"), 20);
        return new JSONObject().put("dataset", new JSONArray(items.subList(0, Math.min(items.size(), limit))));
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject aTracks(List<JSONObject> tracks) throws JSONException {
        return new JSONObject().put("aTracks", new JSONArray(tracks));
    }

    /** Copies of the data file's entries under key, so an answer never changes the data. */
    private List<JSONObject> list(String key) throws JSONException {
        JSONArray array = new JSONArray(data.getJSONArray(key).toString());
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    /** The data file's entry under key whose idKey is id, to read from. */
    private JSONObject find(String key, String idKey, String id) throws JSONException {
        JSONArray array = data.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            if (id.equals(array.getJSONObject(i).optString(idKey))) {
                return array.getJSONObject(i);
            }
        }
        throw new JSONException("no " + idKey + " " + id);
    }

    private List<JSONObject> tracks() throws JSONException {
        List<JSONObject> tracks = list("tracks");
        for (JSONObject track : tracks) {
            JSONObject artist = find("artists", "artist_id", track.getString("artist_id"));
            JSONObject album = find("albums", "album_id", track.getString("album_id"));
            track.put("artist_name", artist.getString("artist_name"));
            track.put("artist_url", artist.getString("artist_url"));
            track.put("artist_website", artist.getString("artist_website"));
            track.put("album_title", album.getString("album_title"));
            track.put("album_url", album.getString("album_url"));
            track.put("album_image_file", album.getString("album_image_file"));
            track.putOpt("language_code", track.opt("track_language_code"));
            if (track.has("track_file")) {
                track.put("track_file_url", FILES + track.getString("track_file"));
                track.put("track_listen_url", FILES + "listen/" + track.getString("track_file"));
            }
        }
        return tracks;
    }
}
