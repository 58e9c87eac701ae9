package com.jalvovex.my11circleguideapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the ad-config stand-in (stubs/server/Server.java) for this JVM, on port 443 where the app's
 * URLs lead through the hosts file and trust store named in the pom, and stops it at exit.
 */
final class StandIn {

    static final Path SAMPLE = Paths.get("stubs", "server", "sample");
    static final Path TEST_DATA = Paths.get("target", "standin-data");
    static final String CONFIG = "com.jalvovex.my11circleguideapp.json";

    /**
     * Non-null once started, so later start calls return at once; the shutdown hook destroys this
     * process.
     */
    private static Process server;

    static synchronized void start(Path data) throws Exception {
        if (server != null) {
            return;
        }
        Files.createDirectories(data);
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        server = new ProcessBuilder(java, "stubs/server/Server.java", "target/standin", data.toString())
                .redirectErrorStream(true).redirectOutput(new File("target/standin-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Tries a connection every 200 ms until something accepts on 443, failing as soon as the
        // process has exited or after 60 seconds.
        for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(200)) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                return;
            } catch (Exception notYet) {
                assertTrue("stand-in did not start: target/standin-server.log",
                        server.isAlive() && System.currentTimeMillis() < end);
            }
        }
    }

    /** The sample config's only item, every key the parsers read set. */
    static JSONObject sampleItem() throws Exception {
        String sample = new String(Files.readAllBytes(SAMPLE.resolve(CONFIG)), StandardCharsets.UTF_8);
        return new JSONObject(sample).getJSONArray("data").getJSONObject(0);
    }

    static void serve(JSONObject... items) throws Exception {
        // Wraps the items as {"success":1,"data":[...]}; with no items, data is an empty array.
        serveText(new JSONObject().put("success", 1).put("data", new JSONArray(Arrays.asList(items))).toString());
    }

    static void serveText(String body) throws Exception {
        start(TEST_DATA);
        Files.write(TEST_DATA.resolve(CONFIG), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, its clock ahead of real time, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass. Each pass moves the looper clock 100 ms but
        // sleeps only 20 ms, so posted delays run about five times faster, while the 15-second
        // limit is real time.
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
