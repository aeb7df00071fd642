/*
 * STAND-IN for agg.attribute.handler.impl.javaExpr.JexHandler of AGG (graph-transformation engine; no
 * registry serves it). Written from the callers (the three calnolia RuleSimulator copies) alone, see
 * gaps/stubs.md. The callers only create one and pass it to AttrType.addMember; the literal expressions
 * they use are evaluated by agg.attribute.AttrInstance.
 */
package agg.attribute.handler.impl.javaExpr;

import agg.attribute.handler.AttrHandler;

/**
 * The handler for attribute members typed and valued by Java expressions.
 */
public class JexHandler implements AttrHandler {

	public JexHandler() {
	}
}
