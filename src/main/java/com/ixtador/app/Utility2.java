package com.ixtador.app;

import android.content.Context;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the XML documents that the tracking service answers.
 */
public class Utility2 {

    Context context;

    public Utility2(Context context) {
        this.context = context;
    }

    /**
     * Parses the XML text and returns the elements with the given tag name, or null when the
     * text is not XML.
     */
    public NodeList getnode(String xml, String tag) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)))
                    .getElementsByTagName(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
