package calnolia.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.Rule;

/**
 * aux class holding util methods associated with rules
 */
public class RuleUtil {

	private static Map<Rule, Map<ONNode, Color>> ruleNodeColorMap = new HashMap<Rule, Map<ONNode, Color>>();
	private static Set<Rule> ruleColorMapClean = new HashSet<Rule>();
	private static Color defaultColor;

	/**
	 * build distinctive color map for the rule nodes
	 */
	private static void buildColorMap(Rule rule) {
		System.currentTimeMillis();

		Set<ONNode> leftNodes = new HashSet<ONNode>();
		Map<ONNode, Color> oldColorMap = ruleNodeColorMap.get(rule);
		Map<ONNode, Color> newColorMap = new HashMap<ONNode, Color>();

		// create set of all mapped source nodes
		List<Mapping> mappings = getAllMappings(rule);
		for (Mapping m : mappings) {
			leftNodes.add(m.getSource());
		}

		// build new ONNode->Color mapping, reusing existing colors
		if (oldColorMap != null) {
			for (Object nodeObject : oldColorMap.keySet()) {
				if (leftNodes.contains(nodeObject)) {
					newColorMap.put((ONNode) nodeObject, oldColorMap.get(nodeObject));
					leftNodes.remove(nodeObject);
				}
			}
		}

		//color new nodes
		Collection<Color> colorCollection = newColorMap.values();
		int c = 1;
		for(ONNode leftNode : leftNodes) {
			Color color = null;
			do {
				if (color != null) {
					color.dispose();
				}
				float f = (float) Math.ceil(c / 360f);
				color = new Color(null, new RGB(c % 360, 0.7f / f, 1.0f));
				c += 47;
			} while(colorCollection.contains(color));
			newColorMap.put(leftNode, color);
		}

		// add all mapped target nodes to the map (they refer to their source counterpart)
		for (Mapping m : mappings) {
			newColorMap.put(m.getTarget(), newColorMap.get(m.getSource()));
		}

		// save the new map
		ruleNodeColorMap.remove(rule);
		ruleNodeColorMap.put(rule, newColorMap);
		
		ruleColorMapClean.add(rule);
	}

	public static void markColorMapDirty(Rule rule) {
		ruleColorMapClean.remove(rule);
	}

	/**
	 * gets assiciated rule from a obj net node
	 */
	public static Rule getRuleFromONNode(ONNode node) {
		ObjectNet on = node.getObjectNet();
		Rule rule = null;
		// Determine, whether the node is part of a lhs, rhs or nac and get the
		// corresponding rule
		if (on instanceof LHS) {
			rule = ((LHS) on).getRule();
		} else if (on instanceof RHS) {
			rule = ((RHS) on).getRule();
		} else if (on instanceof NAC) {
			rule = ((NAC) on).getRule();
		}
		return rule;
	}

	/**
	 * gets distinctive colour for rule node
	 * @param node the rule node
	 */
	public static Color getColorForNode(Rule rule, ONNode node) {
		if(!ruleColorMapClean.contains(rule)){
			buildColorMap(rule);
		}
		
		Map<ONNode, Color> colorMap = ruleNodeColorMap.get(rule);
		Color c = null;
		if(colorMap == null || ((c = colorMap.get(node)) == null)){
			if (defaultColor == null || defaultColor.isDisposed()) {
				defaultColor = new Color(null, 255, 255, 255);
			}
			c = defaultColor;
		}
		return c;
	}

	/**
	 * @param rule
	 * @return list of all mappings
	 */
	public static List<Mapping> getAllMappings(Rule rule) {
		List<Mapping> mappings = new LinkedList<Mapping>();
		for (Object mappingObject : rule.getRhs().getMappings()) {
			mappings.add((Mapping) mappingObject);
		}
		for (Object nacObject : rule.getNacs()) {
			NAC nac = (NAC) nacObject;
			for (Object mappingObject : nac.getMappings()) {
				mappings.add((Mapping) mappingObject);
			}
		}
		return mappings;
	}

}
