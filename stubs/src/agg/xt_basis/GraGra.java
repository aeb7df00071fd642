/*
 * STAND-IN for agg.xt_basis.GraGra of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 * Holds the host graph and the rules made for it; it only references the TypeSet it is given (shared by
 * the caller). save writes a plain XML form of the stand-in's own, not AGG's .ggx format.
 */
package agg.xt_basis;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A graph grammar: a host graph and the rules made for it, over one type set.
 */
public class GraGra {

	private final TypeSet typeSet;
	private final Graph graph = new Graph();
	private final ArrayList<Rule> rules = new ArrayList<Rule>();

	public GraGra(TypeSet typeSet) {
		this.typeSet = typeSet;
	}

	/** The host graph, empty at first. */
	public Graph getGraph() {
		return graph;
	}

	/** A new rule with empty LHS and RHS graphs and no mappings. */
	public Rule createRule() {
		Rule rule = new Rule(new Graph(), new Graph());
		rules.add(rule);
		return rule;
	}

	/**
	 * Writes the host graph and the rules (LHS, RHS, their mappings, and each NAC with its graph and
	 * mappings) to {@code fileName} as XML; objects are named by ids, node and arc types by their names.
	 * The callers only write it for debugging, so a failure is reported on standard error alone.
	 */
	public void save(String fileName) {
		IdentityHashMap<GraphObject, String> ids = new IdentityHashMap<GraphObject, String>();
		try (OutputStream out = new FileOutputStream(fileName)) {
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("GraGra");
			writeGraph(xml, "Graph", graph, ids);
			for (Rule rule : rules) {
				xml.writeStartElement("Rule");
				xml.writeAttribute("name", rule.name);
				writeGraph(xml, "LHS", rule.getSource(), ids);
				writeGraph(xml, "RHS", rule.getTarget(), ids);
				writeMappings(xml, rule, ids);
				for (OrdinaryMorphism nac : rule.nacList()) {
					xml.writeStartElement("NAC");
					xml.writeAttribute("name", nac.name);
					writeGraph(xml, "Graph", nac.getTarget(), ids);
					writeMappings(xml, nac, ids);
					xml.writeEndElement();
				}
				xml.writeEndElement();
			}
			xml.writeEndElement();
			xml.writeEndDocument();
			xml.close();
		} catch (Exception e) {
			System.err.println("GraGra.save(" + fileName + "): " + e);
		}
	}

	private static void writeGraph(XMLStreamWriter xml, String element, Graph g,
			IdentityHashMap<GraphObject, String> ids) throws XMLStreamException {
		xml.writeStartElement(element);
		for (Node node : g.nodeList()) {
			ids.put(node, "n" + ids.size());
			xml.writeEmptyElement("Node");
			xml.writeAttribute("id", ids.get(node));
			xml.writeAttribute("type", String.valueOf(node.getType().getStringRepr()));
		}
		for (Arc arc : g.arcList()) {
			ids.put(arc, "a" + ids.size());
			xml.writeEmptyElement("Arc");
			xml.writeAttribute("id", ids.get(arc));
			xml.writeAttribute("type", String.valueOf(arc.getType().getStringRepr()));
			xml.writeAttribute("source", ids.get(arc.getSource()));
			xml.writeAttribute("target", ids.get(arc.getTarget()));
		}
		xml.writeEndElement();
	}

	private static void writeMappings(XMLStreamWriter xml, OrdinaryMorphism morphism,
			IdentityHashMap<GraphObject, String> ids) throws XMLStreamException {
		for (GraphObject orig : morphism.domain()) {
			xml.writeEmptyElement("Mapping");
			xml.writeAttribute("orig", ids.get(orig));
			xml.writeAttribute("image", ids.get(morphism.getImage(orig)));
		}
	}
}
