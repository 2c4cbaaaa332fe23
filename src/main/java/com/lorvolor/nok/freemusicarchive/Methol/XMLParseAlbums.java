package com.lorvolor.nok.freemusicarchive.Methol;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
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
            // entity references stay as nodes instead of being replaced by their text
            factory.setExpandEntityReferences(false);
            // Some parsers reject these feature names. setFeature then throws
            // ParserConfigurationException, which is ignored: the entity resolver below keeps
            // external entities from being read on any parser.
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = factory.newDocumentBuilder();
            db.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // every external entity reads as empty text
                    return new InputSource(new StringReader(""));
                }
            });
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
                // whitespace between rows is a text node, not a row
                if (childNodes.item(i).getNodeType() != Node.ELEMENT_NODE)
                    continue;
                Element item = (Element) childNodes.item(i);
                // get list children of row element <row> .....</row
                NodeList listChild = item.getChildNodes();
                for (int j = 0; j < listChild.getLength(); j++){
                    if (listChild.item(j).getNodeType() != Node.ELEMENT_NODE)
                        continue;
                    Element itemChild = (Element) listChild.item(j);
                    // A field element's value is its text, empty for an empty field.
                    itemChild.getTextContent();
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
