import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
  * Speichert und lädt Graphen sowie die Voreinstellungen im XML Format.
  */
public class DataBank {

	//Konstanten bzg. XML Format
	static final String ROOT_ELEMENT = "UndirectedGraph";
	
	static final String VERTEX = "Vertex";
	static final String EDGE = "Edge";
	
	static final String POSITION_X = "X";
	static final String POSITION_Y = "Y";
	
	static final String CONTROL_X_1 = "CtrlX1";
	static final String CONTROL_Y_1 = "CtrlY1";
	static final String CONTROL_X_2 = "CtrlX2";
	static final String CONTROL_Y_2 = "CtrlY2";
	
	static final String LENGTH = "Length";
	
	static final String COLOR = "Color";
	static final String ID = "ID";
	static final String ID_1 = "VertexID1";
	static final String ID_2 = "VertexID2";
	
	//Konstanten bzg. ini Format
	static final String GAME_ROOT = "IniGraph";
	static final String GAME_OPTIONS = "Options";
	static final String GAME_TYPE = "Type";

	//externe Entitäten werden beim Einlesen nicht aufgelöst
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
		// Every external entity is answered with an in-memory reader instead of its systemId.
		// Parsing therefore never opens files or network resources that the document names.
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	};
	
	//der Graph
	Vertex[] vertices;
	BezierEdge[][] edges;

  /**
    * Speichert die "Voreinstellungen" als Datei ab, in diesem Fall also Spieltyp
    * @param file Zieldatei
    * @param gameType Spieltyp
	  */
	public void saveIni(File file, int gameType) {
		Element rootElement = new Element(GAME_ROOT);

		Element element = new Element(GAME_OPTIONS);
		element.setAttribute(GAME_TYPE, ""+gameType);
		rootElement.addContent(element);
		
		Document doc = new Document(rootElement);
		// Output is indented with two spaces and broken into lines.
		XMLOutputter out = new XMLOutputter("  ", true);
		// Write errors are ignored here, so a failed save leaves no message.
		try (FileWriter writer = new FileWriter(file)) {
			out.output(doc, writer);
		} catch(IOException exception) {}
	}
	
	/**
	 * Returns the stored game type, or 0 when the file cannot be read or parsed or lacks the type.
	 */
	public int loadIni(File file) {
		
		SAXBuilder builder = new SAXBuilder();
		builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
		int result = 0;
		
		try {
			
			Document doc = builder.build(file);
			
			Element element = doc.getRootElement().getChild(GAME_OPTIONS);
			result = element.getAttribute(GAME_TYPE).getIntValue();
		
		} catch(IOException exception) {
		} catch(JDOMException exception) {
		} catch(NullPointerException exception) {}
		
		return result;
	}

  /**
    * Erzeugt aus dem Graphen eine Datei und speichert die Daten dort ab.
    * @param vertices Knoten des Graphen
    * @param edges Kanten des Graphen
    * @param file Zieldatei
	  */
	public void saveFile(Vertex[] vertices, BezierEdge[][] edges, File file) {
		
		//<UndirectedGraph>
		Element rootElement = new Element(ROOT_ELEMENT);
		
		int n = vertices.length, i, j;
		Element element;
		
		//Knoten speichern
		for(i=0; i<n; i++) {
			
			//<Vertex>
			element = new Element(VERTEX);
			// The ID is the array index. loadFile places each vertex by this ID, so IDs must run
			// from 0 to n-1.
			element.setAttribute(ID, ""+i);
			element.setAttribute(POSITION_X, ""+vertices[i].getRelativePosition().getX());
			element.setAttribute(POSITION_Y, ""+vertices[i].getRelativePosition().getY());
			element.setAttribute(COLOR, ""+vertices[i].getColor());
			
			//</Vertex>
			rootElement.addContent(element);
			
		}
		
		//Kanten
		try {
			
			for(i=0; i<n; i++) {
				
				// Only pairs with j < i are written, so each undirected edge appears once with
				// VertexID1 > VertexID2.
				for(j=0; j<i; j++) {
							
					//wenn die Kante existiert, muss sie gespeichert werden.
					if(edges[i][j] != null) {
						
						//<Edge>
						element = new Element(EDGE);
						element.setAttribute(ID_1, ""+i);
						element.setAttribute(ID_2, ""+j);

						element.setAttribute(COLOR, ""+edges[i][j].getColor());
						element.setAttribute(LENGTH, ""+edges[i][j].getLength());
						
						element.setAttribute(CONTROL_X_1, ""+edges[i][j].getCtrl1().getX());
						element.setAttribute(CONTROL_Y_1, ""+edges[i][j].getCtrl1().getY());
						element.setAttribute(CONTROL_X_2, ""+edges[i][j].getCtrl2().getX());
						element.setAttribute(CONTROL_Y_2, ""+edges[i][j].getCtrl2().getY());
						
						//</Edge>
						rootElement.addContent(element);
						
					}
				}
				
			}
			
		} catch(IndexOutOfBoundsException exception) {
			// The edge matrix is smaller than the vertex array. No file is written.
			JOptionPane.showMessageDialog(null, "Der Graph ist fehlerhaft und kann nicht gespeichert werden.", "Fehler beim Erstellen der Datei", JOptionPane.ERROR_MESSAGE);
			return;
		}

		//</UndirectedGraph>
		
		Document doc = new Document(rootElement);
		XMLOutputter out = new XMLOutputter("  ", true);
		try (FileWriter writer = new FileWriter(file)) {
			out.output(doc, writer);
		} catch(IOException exception) {
			JOptionPane.showMessageDialog(null, "Die angegebene Datei konnte nicht erzeugt werden.", "Fehler beim Erstellen der Datei", JOptionPane.ERROR_MESSAGE);
		}

	}
	
  /**
    * Die Methode konvertiert eine Datei in einen Graphen und füllt dann die
    * internen Felder der Datenbank.
    * @param file Quelldatei
    * @param width Breite der Zeichenfläche
    * @param height Höhe der Zeichenfläche
    * @return true, falls der Graph geladen werden konnte
    */
	public boolean loadFile(File file, int width, int height) {
		
		SAXBuilder builder = new SAXBuilder();
		builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
		
		try {
			
			Document doc = builder.build(file);
			
			Element graph = doc.getRootElement();
			
			//hier werden alle Knoten betrachtet
			Object[] v = graph.getChildren(VERTEX).toArray();
			int n = v.length, id, id1, id2;
			vertices = new Vertex[n];
			Element element;
			
			for(int i=0; i<n; i++) {
			
				element = (Element)v[i];
				// An ID outside 0..n-1 throws IndexOutOfBoundsException, which is reported as a
				// corrupt file.
				id = element.getAttribute(ID).getIntValue();
				vertices[id] = new Vertex(new Point2D.Double(element.getAttribute(POSITION_X).getDoubleValue(), element.getAttribute(POSITION_Y).getDoubleValue()), width, height);
				vertices[id].setColor(element.getAttribute(COLOR).getIntValue());
			
			}
			
			//hier werden alle Kanten betrachtet
			Object[] e = graph.getChildren(EDGE).toArray();
			edges = new BezierEdge[n][n];
			Point2D c1, c2;
			
			for(int i=0; i<e.length; i++) {
				
				element = (Element)e[i];
				id1 = element.getAttribute(ID_1).getIntValue();
				id2 = element.getAttribute(ID_2).getIntValue();
				c1 = new Point2D.Double(element.getAttribute(CONTROL_X_1).getDoubleValue(), element.getAttribute(CONTROL_Y_1).getDoubleValue());
				c2 = new Point2D.Double(element.getAttribute(CONTROL_X_2).getDoubleValue(), element.getAttribute(CONTROL_Y_2).getDoubleValue());
				// The edge is stored in the direction the file gives. Files written by saveFile
				// use the lower triangle.
				edges[id1][id2] = new BezierEdge(vertices[id1].getRelativePosition(), vertices[id2].getRelativePosition(), c1, c2, width, height);
				edges[id1][id2].setLength(element.getAttribute(LENGTH).getDoubleValue());
				edges[id1][id2].setColor(element.getAttribute(COLOR).getIntValue());

			}
			
			return true;
			
		} catch(IOException exception) {
			JOptionPane.showMessageDialog(null, "Die angegebene Datei konnte nicht geladen werden.", "Fehler beim Laden der Datei", JOptionPane.ERROR_MESSAGE);
		} catch(JDOMException exception) {
			JOptionPane.showMessageDialog(null, "Die angegebene Datei konnte nicht geladen werden.", "Fehler beim Laden der Datei", JOptionPane.ERROR_MESSAGE);
		} catch(IndexOutOfBoundsException | NullPointerException exception) {
			JOptionPane.showMessageDialog(null, "Die Datei ist fehlerhaft. Der Graph kann nicht geladen werden.", "Fehler beim Laden der Datei", JOptionPane.ERROR_MESSAGE);
		}
		
		return false;
		
	}
	
	public Vertex[] getVertices() { return vertices; }
	public BezierEdge[][] getEdges() { return edges; }
	
}
