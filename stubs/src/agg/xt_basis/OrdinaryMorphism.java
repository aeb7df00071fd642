/*
 * STAND-IN for agg.xt_basis.OrdinaryMorphism of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 * Used for the rule morphism LHS -> RHS, for each NAC LHS -> N and (as Match) for LHS -> host graph.
 */
package agg.xt_basis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A partial, injective, type-preserving map from the objects of a source graph to those of a target graph.
 */
public class OrdinaryMorphism {

	private final Graph source;
	private final Graph target;
	private final LinkedHashMap<GraphObject, GraphObject> images = new LinkedHashMap<GraphObject, GraphObject>();
	private final HashMap<GraphObject, GraphObject> originals = new HashMap<GraphObject, GraphObject>();
	String name = "";

	OrdinaryMorphism(Graph source, Graph target) {
		this.source = source;
		this.target = target;
	}

	public Graph getSource() {
		return source;
	}

	public Graph getTarget() {
		return target;
	}

	/** The target graph. */
	public Graph getImage() {
		return target;
	}

	/** The image of {@code orig}, or null if it is unmapped. */
	public GraphObject getImage(GraphObject orig) {
		return orig == null ? null : images.get(orig);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Records {@code orig -> image} (only this pair). An invalid pair is ignored: a null side, objects
	 * not of the source/target graph, different types, an already mapped original or an already used
	 * image, or an arc whose ends are not mapped onto the image's ends.
	 */
	public void addMapping(GraphObject orig, GraphObject image) {
		if (orig == null || image == null || orig.getContext() != source || image.getContext() != target
				|| orig.getType() != image.getType() || (orig instanceof Node) != (image instanceof Node)
				|| images.containsKey(orig) || originals.containsKey(image)) {
			return;
		}
		if (orig instanceof Arc && (images.get(((Arc) orig).getSource()) != ((Arc) image).getSource()
				|| images.get(((Arc) orig).getTarget()) != ((Arc) image).getTarget())) {
			return;
		}
		put(orig, image);
	}

	/** A snapshot of the mapped source objects, in the order they were mapped. */
	public Enumeration<GraphObject> getDomain() {
		return Collections.enumeration(new ArrayList<GraphObject>(images.keySet()));
	}

	/**
	 * Extends the node map to the given source arcs, in their order: an arc whose ends are both mapped
	 * gets the first not yet used target arc of the same type between the images of its ends. Arcs
	 * without such a counterpart stay unmapped; existing mappings are kept.
	 * @return true if every given arc is mapped afterwards
	 */
	public boolean nextCompletion(Enumeration<?> nodes, Enumeration<?> arcs) {
		boolean all = true;
		while (arcs != null && arcs.hasMoreElements()) {
			Object element = arcs.nextElement();
			if (!(element instanceof Arc)) {
				continue;
			}
			Arc arc = (Arc) element;
			if (images.containsKey(arc)) {
				continue;
			}
			GraphObject src = images.get(arc.getSource());
			GraphObject tgt = images.get(arc.getTarget());
			Arc found = null;
			if (arc.getContext() == source && src != null && tgt != null) {
				for (Arc candidate : target.arcList()) {
					if (candidate.getType() == arc.getType() && candidate.getSource() == src
							&& candidate.getTarget() == tgt && !originals.containsKey(candidate)) {
						found = candidate;
						break;
					}
				}
			}
			if (found != null) {
				put(arc, found);
			} else {
				all = false;
			}
		}
		return all;
	}

	void put(GraphObject orig, GraphObject image) {
		images.put(orig, image);
		originals.put(image, orig);
	}

	void remove(GraphObject orig) {
		GraphObject image = images.remove(orig);
		if (image != null) {
			originals.remove(image);
		}
	}

	void clearMappings() {
		images.clear();
		originals.clear();
	}

	/** The mapped source objects (live view). */
	java.util.Set<GraphObject> domain() {
		return images.keySet();
	}

	/** The source object mapped onto {@code image}, or null. */
	GraphObject getOriginal(GraphObject image) {
		return originals.get(image);
	}
}
