// A small local replacement of the app's content server, for tests and the start command: an HTTPS
// server on 127.0.0.1 that computes every answer per request from the JSON files of a data folder
// (settings.json, promo.json, songs.json). Song answers are encrypted as util/Ignite decrypts them.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import evergreen.hindi.old.songs.util.Ignite;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentServer {

    private final HttpsServer server;
    private volatile Path dataDir;

    private ContentServer(HttpsServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static ContentServer start(Path dataDir) throws Exception {
        System.loadLibrary("native-lib");
        char[] password = System.getProperty("contentserver.password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("contentserver.keystore")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Robolectric puts Conscrypt first; the JDK's own TLS server then fails the handshake.
        SSLContext ssl = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(
                new InetSocketAddress("127.0.0.1", Integer.getInteger("contentserver.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ContentServer contentServer = new ContentServer(server, dataDir);
        server.createContext("/", contentServer::handle);
        server.start();
        return contentServer;
    }

    public void stop() {
        server.stop(0);
    }

    public void setDataDir(Path dataDir) {
        this.dataDir = dataDir;
    }

    private void handle(HttpExchange exchange) {
        try {
            while (exchange.getRequestBody().read() != -1) {
                // The form body (key, v, id) is not used.
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            boolean get = "GET".equals(exchange.getRequestMethod());
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (get && path.equals("/app/info/new/24")) {
                send(exchange, "application/json", "[" + read("settings.json") + "]");
            } else if (get && path.equals("/promo/apps/new/24")) {
                send(exchange, "application/json", read("promo.json"));
            } else if (post && (path.equals("/v2/getLL.php") || path.equals("/v2/getSS.php"))
                    && query != null && query.matches("id=\\d{1,9}")) {
                String key = path.equals("/v2/getLL.php") ? "a_id" : "id";
                int wanted = Integer.parseInt(query.substring(3)) - 1101;
                JSONArray songs = new JSONArray(read("songs.json"));
                JSONArray answer = new JSONArray();
                for (int i = 0; i < songs.length(); i++) {
                    JSONObject song = songs.getJSONObject(i);
                    if (song.getInt(key) == wanted) {
                        answer.put(song);
                    }
                }
                send(exchange, "text/plain", encrypt(answer.toString()));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private String read(String file) throws Exception {
        return new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String type, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Spaces to whole 16-byte blocks, AES/CBC/NoPadding with the native key and IV, lowercase hex. */
    private static String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(flur("getFlur2").getBytes(), "AES"),
                new IvParameterSpec(flur("getFlur").getBytes()));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded)) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }

    private static String flur(String name) throws Exception {
        Method method = Ignite.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return (String) method.invoke(null);
    }
}
