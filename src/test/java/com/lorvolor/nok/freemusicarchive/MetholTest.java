package com.lorvolor.nok.freemusicarchive;

import static org.junit.Assert.assertEquals;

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
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MetholTest {

    private static final int CAP = 1024 * 1024;
    private static final List<String> asked = new ArrayList<>();
    private static HttpServer server;
    private static String base;

    /** A local server: /size/N answers N bytes, /albums.xml a small albums XML, others their path. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            byte[] body = path.startsWith("/size/") ? new byte[Integer.parseInt(path.substring(6))]
                    : path.equals("/albums.xml")
                    ? ("<?xml version=\"1.0\" encoding=\"utf-8\"?><data><title>Albums</title><dataset>"
                    + "<value type=\"row\"><album_id>2001</album_id><album_title>Night Harbour</album_title></value>"
                    + "<value type=\"row\"><album_id>2002</album_id><album_title>Brass and Smoke</album_title></value>"
                    + "</dataset></data>").getBytes(StandardCharsets.UTF_8)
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
        assertEquals("path /a b1\nend", DownloadFileUtil.downloadFileFromInternet(base + "/a b[1]"));
        assertEquals("a%20b1", DownloadFileUtil.urlEncode("a b[1]"));
    }

    @Test
    public void downloadDropsBodiesPastOneMegabyte() {
        assertEquals(CAP, DownloadFileUtil.downloadFileFromInternet(base + "/size/" + CAP).length());
        assertEquals("", DownloadFileUtil.downloadFileFromInternet(base + "/size/" + (CAP + 1)));
    }

    @Test
    public void readAssetJoinsLinesWithNewlines() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        assertEquals("first line\nsecond line", ReadFileUtil.readAsset(assets, "lines.txt"));
        assertEquals("", ReadFileUtil.readAsset(assets, "missing.txt"));
    }

    @Test
    public void xmlParseWalksTheRowsOfADownloadedAlbumsXml() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        try {
            XMLParseAlbums.processData(base + "/albums.xml");
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
        assertEquals(Arrays.asList("/albums.xml"), asked.subList(asked.size() - 1, asked.size()));
    }
}
