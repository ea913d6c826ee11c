/*
 * Stand-in for the ksoap2 SOAP 1.1 client the app was built with (not served by any registry):
 * posts a SOAP 1.1 envelope over HTTP and hands the reply to the envelope.
 */
package org.ksoap2.transport;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParserException;

/**
 * POSTs the envelope, written to memory as UTF-8, and has the envelope parse the reply, or the
 * error stream on status 400 and above.
 */
public class AndroidHttpTransport {

    final String url;
    public boolean debug;

    public AndroidHttpTransport(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        KXmlSerializer xml = new KXmlSerializer();
        xml.setOutput(body, "UTF-8");
        xml.startDocument("UTF-8", null);
        envelope.write(xml);
        xml.endDocument();
        // Only the request is logged; ksoap2's transports keep requestDump and responseDump
        // instead.
        if (debug) {
            Log.d("AndroidHttpTransport", url + " " + body.toString("UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            OutputStream out = connection.getOutputStream();
            body.writeTo(out);
            out.close();
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try {
                envelope.parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
