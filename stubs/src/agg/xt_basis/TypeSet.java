/*
 * STAND-IN for agg.xt_basis.TypeSet of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 * The node and arc types of one RuleSimulator; shared by every GraGra it makes.
 */
package agg.xt_basis;

import java.util.ArrayList;

/**
 * The set of types; types are told apart by identity and looked up by their string representation.
 */
public class TypeSet {

	private final ArrayList<Type> types = new ArrayList<Type>();

	public TypeSet() {
	}

	/**
	 * Creates a new type in this set. Every type has an attribute type, so the flag changes nothing.
	 */
	public Type createType(boolean withAttributes) {
		Type type = new Type();
		types.add(type);
		return type;
	}

	public Type createType() {
		return createType(false);
	}

	/**
	 * The type whose string representation is {@code name}, or null.
	 */
	public Type getTypeForName(String name) {
		for (Type type : types) {
			if (name != null && name.equals(type.getStringRepr())) {
				return type;
			}
		}
		return null;
	}
}
