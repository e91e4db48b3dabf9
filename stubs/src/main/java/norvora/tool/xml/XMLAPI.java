/*
 * Stand-in for the norvora.tool host framework, which this repository does not hold: only the
 * members that the jobs call.
 */
package norvora.tool.xml;

import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Builds one DOM document and writes it as indented XML. Attribute values are written as given:
 * the jobs escape the values they take from properties files themselves.
 */
public class XMLAPI {

  private static final XMLAPI instance = new XMLAPI();

  private Document document;

  public static XMLAPI getInstance() {
    return instance;
  }

  public void createDOMModel() throws JobException {
    try {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new JobException(e);
    }
  }

  public void createDocument(String rootName) {
    document.appendChild(document.createElement(rootName));
  }

  public void addNodeAttribute(String name, String value) {
    addNodeAttribute(document.getDocumentElement(), name, value);
  }

  public void addNodeAttribute(Element element, String name, String value) {
    if (value != null) {
      element.setAttribute(name, value);
    }
  }

  /**
   * Appends a new element to parent, or to the root element when parent is null.
   */
  public Element createNode(String name, Element parent) {
    Element element = document.createElement(name);
    (parent == null ? document.getDocumentElement() : parent).appendChild(element);
    return element;
  }

  public void writeModelToFile(File file) throws JobException {
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file),
        StandardCharsets.UTF_8)) {
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      write(document.getDocumentElement(), "", out);
    } catch (IOException e) {
      throw new JobException(file + ": " + e.getMessage());
    }
  }

  private void write(Element element, String indent, Writer out) throws IOException {
    out.write(indent + "<" + element.getTagName());
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Node attribute = attributes.item(i);
      out.write(" " + attribute.getNodeName() + "=\"" + attribute.getNodeValue() + "\"");
    }
    if (!element.hasChildNodes()) {
      out.write("/>\n");
      return;
    }
    out.write(">\n");
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      write((Element) child, indent + "  ", out);
    }
    out.write(indent + "</" + element.getTagName() + ">\n");
  }
}
