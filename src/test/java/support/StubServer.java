package support;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import com.android.volley.RequestQueue;

import http.RequestSingleton;

/**
 * Runs stubs/server/server.py (the app's servers) on 127.0.0.1:18080 for the tests. One JVM at a
 * time on this machine holds the port (a file lock, kept until the JVM ends).
 */
public final class StubServer {
    private static boolean locked;
    private static Process process;

    public static synchronized void start() throws Exception {
        if (!locked) {
            locked = true;
            try {
                FileLock lock = new RandomAccessFile(new File(System.getProperty("java.io.tmpdir"), "stub-server-18080.lock"), "rw").getChannel().lock();
            } catch (OverlappingFileLockException heldByThisJvm) { // by another test sandbox
            }
            Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        }
        if (accepts()) return;
        process = new ProcessBuilder("python3", "stubs/server/server.py")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        for (int i = 0; i < 100 && process.isAlive(); i++) {
            if (accepts()) return;
            Thread.sleep(100);
        }
        stop();
        throw new IllegalStateException("stub server did not start, see target/stub-server.log");
    }

    private static boolean accepts() {
        try (Socket s = new Socket("127.0.0.1", 18080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (process == null) return;
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
        process = null;
    }

    /** The POST requests the server received so far, as its JSON list of {path, body}. */
    public static String received() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/received").openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Drops the app's request queue, so the next request builds one on the current test's app. */
    public static void resetQueue() throws Exception {
        Field f = RequestSingleton.class.getDeclaredField("instance");
        f.setAccessible(true);
        RequestSingleton old = (RequestSingleton) f.get(null);
        if (old != null) {
            Field q = RequestSingleton.class.getDeclaredField("queue");
            q.setAccessible(true);
            ((RequestQueue) q.get(old)).stop();
            f.set(null, null);
        }
    }
}
