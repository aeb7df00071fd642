/*
 * STAND-IN for agg.xt_basis.GraphObject of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

import agg.attribute.AttrInstance;

/**
 * A node or an arc. Objects are equal only to themselves (the callers use them as HashMap keys).
 */
public abstract class GraphObject {

	private final Type type;
	private final AttrInstance attribute;
	private Graph context;

	GraphObject(Type type, Graph context) {
		this.type = type;
		this.attribute = new AttrInstance(type.getAttrType());
		this.context = context;
	}

	public Type getType() {
		return type;
	}

	/** The attribute values; every member starts unset. */
	public AttrInstance getAttribute() {
		return attribute;
	}

	/** The graph this object belongs to, or null once it has been removed from it. */
	public Graph getContext() {
		return context;
	}

	void setContext(Graph context) {
		this.context = context;
	}
}
