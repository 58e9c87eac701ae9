// Stand-in for the ad-config web service (adconfig.example and adservice.example), which cannot be
// had here. Run: java stubs/server/Server.java <tlsDir> [<dataDir> [port=443]]
// A path ending in ".php" reads the form field "packagename" (POST body, else query string) and
// answers <dataDir>/<packagename>.json as it is, or {"success":0} when there is none. Any other
// path serves that file of <dataDir> (promo images), or 404.
// When <tlsDir> has no key pair yet, it first makes one (server.p12, for both host names) and the
// app's trust store (trust.p12) with keytool; with no <dataDir> it stops there. The build does that
// before the tests start, as a JVM reads its trust store (-Djavax.net.ssl.trustStore) only once.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

    static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        Path tls = Paths.get(args[0]).toAbsolutePath();
        Path serverStore = tls.resolve("server.p12");
        if (!Files.exists(serverStore)) {
            makeCertificate(tls);
        }
        if (args.length < 2) {
            return;
        }
        Path data = Paths.get(args[1]).toAbsolutePath();
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(serverStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        System.out.println("ad-config stand-in on https://127.0.0.1:" + port + " serving " + data);
    }

    static void makeCertificate(Path tls) throws Exception {
        Files.createDirectories(tls);
        keytool(tls, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=adconfig.example", "-ext", "SAN=dns:adconfig.example,dns:adservice.example",
                "-keystore", "server.p12", "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool(tls, "-exportcert", "-rfc", "-alias", "standin", "-keystore", "server.p12",
                "-storepass", PASSWORD, "-file", "server.crt");
        Files.deleteIfExists(tls.resolve("trust.p12"));
        keytool(tls, "-importcert", "-noprompt", "-alias", "standin", "-file", "server.crt",
                "-keystore", "trust.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    static void keytool(Path dir, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).directory(dir.toFile()).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed");
        }
    }

    static void handle(HttpExchange exchange, Path data) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out;
            if (path.endsWith(".php")) {
                String pkg = field(body, "packagename");
                if (pkg == null) {
                    pkg = field(exchange.getRequestURI().getRawQuery(), "packagename");
                }
                Path file = pkg == null || !pkg.matches("[A-Za-z0-9._-]+") ? null : data.resolve(pkg + ".json");
                out = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file)
                        : "{\"success\":0}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                Path file = data.resolve(path.substring(1)).normalize();
                if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                out = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        }
    }

    static String field(String form, String name) {
        if (form == null) {
            return null;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
