package com.lorvolor.nok.freemusicarchive.Methol;

import java.io.InputStream;
import java.net.URL;

public class DownloadFileUtil {

    /**
     * Reads the whole body at url as text. Returns null when opening or reading throws, or when
     * memory runs out, and an empty string once the size check below trips.
     */
    public static String downloadFileFromInternet(String url)
    {
        String result = null;
        if(url == null)
            new IllegalArgumentException("url is empty/null");

        StringBuilder sb = new StringBuilder();
        try
        {
            String ue = urlEncode(url);
            URL link = new URL(ue);
            InputStream is = link.openStream();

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
                String str = new String(buffer, 0,read );

                sb.append(str);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return result;
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
            return result;
        }

        result = sb.toString();
        return result;
    }

    public static String urlEncode(String url)
    {
        if(url == null)
            return null;

        // Drops square brackets and turns spaces into %20, leaving every other character as is, so
        // "a b[1]" becomes "a%201".
        url = url.replace("[", "").replace("]", "").replaceAll(" ", "%20");
        return url;
    }
}
