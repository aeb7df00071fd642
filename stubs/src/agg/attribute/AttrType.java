/*
 * STAND-IN for agg.attribute.AttrType of AGG (graph-transformation engine; no registry serves it).
 * Written from the callers (the three calnolia RuleSimulator copies) alone, see gaps/stubs.md: the
 * attribute members ("String" or "int") a graph-object type declares.
 */
package agg.attribute;

import java.util.LinkedHashMap;

import agg.attribute.handler.AttrHandler;

/**
 * The declared attribute members of a type, by name, with their Java type names.
 */
public class AttrType {

	private final LinkedHashMap<String, String> members = new LinkedHashMap<String, String>();

	/**
	 * Declares the member {@code memberName} of Java type {@code javaTypeName} ("String" or "int").
	 */
	public void addMember(AttrHandler handler, String javaTypeName, String memberName) {
		if (memberName != null && javaTypeName != null) {
			members.put(memberName, javaTypeName);
		}
	}

	/** The Java type name of the member, or null if it is not declared. */
	String getMemberTypeName(String memberName) {
		return members.get(memberName);
	}
}
