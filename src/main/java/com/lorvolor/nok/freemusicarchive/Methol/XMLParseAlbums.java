package com.lorvolor.nok.freemusicarchive.Methol;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParseAlbums {

    /**
     * Downloads the XML at urlpath, parses it, and walks each row under the first <dataset>
     * element, reading every field's text. It returns nothing, and each listed exception is only
     * printed.
     */
    public static void processData(String urlpath){

        try {
            URL url = new URL(urlpath);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keep external entities of the remote document from being resolved
            factory.setExpandEntityReferences(false);
            // Some parsers reject these feature names. setFeature then throws
            // ParserConfigurationException, which is ignored so parsing goes ahead with
            // setExpandEntityReferences(false) alone.
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = factory.newDocumentBuilder();
            Document document = db.parse(new InputSource(url.openStream()));
            Element element = document.getDocumentElement();
            // normalize merges adjacent text nodes, so each field's whole text ends up in its
            // first child.
            element.normalize();
            // get list "dataset" node element (<dataset> .... </dataset>
            NodeList nodeList = element.getElementsByTagName("dataset");
            // get dataset element
            Element element_dataset = (Element)nodeList.item(0);
            NodeList childNodes = element_dataset.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++){
                Element item = (Element) childNodes.item(i);
                // get list children of row element <row> .....</row
                NodeList listChild = item.getChildNodes();
                for (int j = 0; j < listChild.getLength(); j++){
                    Element itemChild = (Element) listChild.item(j);
                    // A field element's value is its first child node, as normalized above.
                    itemChild.getChildNodes().item(0).getNodeValue();
                }
            }

        } catch (MalformedURLException exception){
            exception.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
