/*
 * STAND-IN for agg.attribute.handler.AttrHandler of AGG (graph-transformation engine; no registry serves
 * it). Written from the callers (the three calnolia RuleSimulator copies) alone, see gaps/stubs.md. The
 * callers only hand a handler to AttrType.addMember, so a marker is all that is needed.
 */
package agg.attribute.handler;

/**
 * Evaluates the attribute expressions of one kind of attribute member.
 */
public interface AttrHandler {
}
