/*
 * STAND-IN for agg.xt_basis.Type of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

import agg.attribute.AttrType;

/**
 * A node or arc type: its name, a layout hint that is only stored, and its attribute members.
 */
public class Type {

	private String stringRepr;
	private String additionalRepr;
	private final AttrType attrType = new AttrType();

	Type() {
	}

	public void setStringRepr(String repr) {
		this.stringRepr = repr;
	}

	public String getStringRepr() {
		return stringRepr;
	}

	public void setAdditionalRepr(String repr) {
		this.additionalRepr = repr;
	}

	/** Never null. */
	public AttrType getAttrType() {
		return attrType;
	}
}
