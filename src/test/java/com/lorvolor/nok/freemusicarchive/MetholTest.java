/*
 * Runs DownloadFileUtil, ReadFileUtil and XMLParseAlbums against a local HttpServer started once
 * for the class. Every request path is recorded in asked, and the endless handler signals
 * endlessClosed when the client hangs up. The tests check URL encoding, the 1 MiB body cap, line
 * joining on asset reads, and that XML parsing stays silent on stderr.
 */
package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import com.lorvolor.nok.freemusicarchive.Methol.DownloadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.ReadFileUtil;
import com.lorvolor.nok.freemusicarchive.Methol.XMLParseAlbums;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MetholTest {

    /**
     * 1024 * 1024 = 1048576 bytes: a body of exactly this size is kept, and one byte more gives
     * "".
     */
    private static final int CAP = 1024 * 1024;
    /**
     * Request paths in arrival order, shared by all tests; the XML test reads only the last entry.
     */
    private static final List<String> asked = new ArrayList<>();
    private static final CountDownLatch endlessClosed = new CountDownLatch(1);
    private static HttpServer server;
    private static String base;

    /**
     * A local server: /size/N answers N bytes, /endless bytes until the client closes, /albums.xml
     * a small indented albums XML, others their path.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the bound port once the
        // server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so the endless handler writing forever does not hold up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            if (path.equals("/endless")) {
                // Length 0 makes the response chunked with no declared size, so the client only
                // finds the size by reading.
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    while (true) {
                        // Writes zero bytes until a write throws because the client closed the
                        // connection.
                        out.write(new byte[8192]);
                    }
                } catch (IOException closed) {
                    endlessClosed.countDown();
                }
                return;
            }
            // "/size/" is six characters, so substring(6) is N; for example /size/1048577 answers
            // 1048577 zero bytes.
            byte[] body = path.startsWith("/size/") ? new byte[Integer.parseInt(path.substring(6))]
                    : path.equals("/albums.xml")
                    ? ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data>\n  <title>Albums</title>\n  <dataset>\n"
                    + "    <value type=\"row\">\n      <album_id>2001</album_id>\n      <album_title>Night Harbour</album_title>\n    </value>\n"
                    + "    <value type=\"row\">\n      <album_id>2002</album_id>\n      <album_information></album_information>\n    </value>\n"
                    + "  </dataset>\n</data>\n").getBytes(StandardCharsets.UTF_8)
                    : ("path " + path + "\nend").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadReadsTheBodyOfAnEncodedUrl() {
        // "a b[1]" is sent as a%20b1; getPath decodes it back to "/a b1", which the server echoes
        // in the body.
        assertEquals("path /a b1\nend", DownloadFileUtil.downloadFileFromInternet(base + "/a b[1]"));
        assertEquals("a%20b1", DownloadFileUtil.urlEncode("a b[1]"));
    }

    @Test
    public void downloadDropsBodiesPastOneMegabyte() throws InterruptedException {
        assertEquals(CAP, DownloadFileUtil.downloadFileFromInternet(base + "/size/" + CAP).length());
        assertEquals("", DownloadFileUtil.downloadFileFromInternet(base + "/size/" + (CAP + 1)));
        // A body with no length and no end is cut off at the cap and gives "", the same as an
        // oversized one.
        assertEquals("", DownloadFileUtil.downloadFileFromInternet(base + "/endless"));
        // The latch shows that the client closed the socket rather than leaving the server
        // writing.
        assertTrue("the connection stayed open", endlessClosed.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void readAssetJoinsLinesWithNewlines() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Lines are joined with "\n" and no trailing newline; a missing asset gives "".
        assertEquals("first line\nsecond line", ReadFileUtil.readAsset(assets, "lines.txt"));
        assertEquals("", ReadFileUtil.readAsset(assets, "missing.txt"));
    }

    @Test
    public void xmlParseWalksTheRowsOfAnIndentedAlbumsXmlWithAnEmptyField() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // stderr is captured so that any error the parser prints fails the empty-output check
        // below.
        System.setErr(new PrintStream(printed));
        try {
            XMLParseAlbums.processData(base + "/albums.xml");
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
        // The last recorded request must be the XML file, so the parser fetched the URL it was
        // given.
        assertEquals(Arrays.asList("/albums.xml"), asked.subList(asked.size() - 1, asked.size()));
    }
}
