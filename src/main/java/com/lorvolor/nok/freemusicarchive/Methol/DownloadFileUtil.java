package com.lorvolor.nok.freemusicarchive.Methol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DownloadFileUtil {

    /**
     * Reads the whole body at url as text. Returns null when opening or reading throws, or when
     * memory runs out, and an empty string once the size check below trips. A null url throws
     * IllegalArgumentException.
     */
    public static String downloadFileFromInternet(String url)
    {
        if(url == null)
            throw new IllegalArgumentException("url is empty/null");

        // The bytes are decoded only once all are read, so a character split between two reads
        // stays whole.
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        InputStream is = null;
        try
        {
            URL link = new URL(urlEncode(url));
            is = link.openStream();

            byte[] buffer = new byte[8192];
            int read = 0;
            int byteCount = 0;
            // The cap is 1024*1024 = 1,048,576 bytes. It is checked before each chunk is counted,
            // so a body of exactly 1,048,576 bytes is still returned in full.
            int MAX_RESPONSE_SIZE = 1024*1024;
            while((read = is.read(buffer)) != -1)
            {
                // responses of 1 MB or more are discarded
                if(byteCount >= MAX_RESPONSE_SIZE)
                    return "";
                byteCount += read;
                sb.write(buffer, 0, read);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            // the connection is given back however the read ends
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    public static String urlEncode(String url)
    {
        if(url == null)
            return null;

        // Drops square brackets and turns spaces into %20, leaving every other character as is, so
        // "a b[1]" becomes "a%20b1".
        return url.replace("[", "").replace("]", "").replaceAll(" ", "%20");
    }
}
