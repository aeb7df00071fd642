/*
 * STAND-IN for agg.attribute.AttrInstance of AGG (graph-transformation engine; no registry serves it).
 * Written from the callers (the three calnolia RuleSimulator copies) alone, see gaps/stubs.md §2.1: the
 * attribute values of one graph object. The callers only ever pass constant literals as expressions
 * (a quoted string such as "\"P1\"" or an int such as "3"); those are evaluated here. Anything else
 * leaves the value unset.
 */
package agg.attribute;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds one value per declared member of its {@link AttrType}; a member never set has the value null.
 */
public class AttrInstance {

	private final AttrType type;
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

	public AttrInstance(AttrType type) {
		this.type = type;
	}

	/**
	 * Evaluates the constant expression {@code expr} and stores it as the value of {@code member}.
	 */
	public void setExprValueAt(String expr, String member) {
		Object value = evaluate(expr, type == null ? null : type.getMemberTypeName(member));
		if (value != null) {
			values.put(member, value);
		}
	}

	/**
	 * Same as {@link #setExprValueAt(String, String)}: every expression the callers pass is a constant.
	 */
	public void setExprAt(String expr, String member) {
		setExprValueAt(expr, member);
	}

	/**
	 * The value of {@code member} (a String or an Integer), or null if it is unset.
	 */
	public Object getValueAt(String member) {
		return values.get(member);
	}

	/**
	 * True if every member set here has an equal value in {@code other} (an unset member matches anything).
	 * Used by the matching of agg.xt_basis.
	 */
	public boolean isMatchedBy(AttrInstance other) {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			if (other == null || !entry.getValue().equals(other.values.get(entry.getKey()))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes every member set here onto {@code other}; its other members keep their values. Used by the
	 * rule application of agg.xt_basis.
	 */
	public void copySetValuesTo(AttrInstance other) {
		if (other != null) {
			other.values.putAll(values);
		}
	}

	private static Object evaluate(String expr, String javaTypeName) {
		if (expr == null || javaTypeName == null) {
			return null;
		}
		String text = expr.trim();
		if (javaTypeName.equals("String")) {
			if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
				return text.substring(1, text.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
			}
			return null;
		}
		if (javaTypeName.equals("int")) {
			try {
				return Integer.valueOf(text);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
}
