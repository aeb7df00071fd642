/*
 * Copies every node and arc of a rule's LHS into an empty codomain, and links each LHS node to its
 * copy with a new Mapping, as an undoable GEF command. The LHS and codomain must be set before
 * execution. execute copies the nodes first, so that each copied arc can be re-pointed at the
 * copies of its endpoints through a local original-to-copy map. undo empties the codomain by
 * detaching all of its mappings, arcs and nodes. redo runs the copy again and creates fresh
 * objects.
 */
package calnolia.ruleview.commands;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.commands.Command;

import calnolia.ruleview.model.RuleModelCreationFactory;
import calnolia.ruleview.model.RuleModelUtil;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.RHS;

/**
 * This command copies the structure of the LHS to another Codomain and maps
 * every LHS node to its copy.
 */
public class CopyLHS2CodomainCommand extends Command {

	private static final String copyCommand_Label = "Copy LHS to Codomain";

	protected LHS lhs;
	protected Codomain codomain;

	/**
	 * Construct an empty command.
	 */
	public CopyLHS2CodomainCommand() {
		super(copyCommand_Label);
	}

	/**
	 * Requiring an empty codomain matters because undo detaches everything the codomain holds, not
	 * just what execute added.
	 */
	public boolean canExecute() {
		// Only copy into an empty codomain, and only if the LHS has any nodes
		if (lhs != null && codomain != null && codomain.getNodes().isEmpty()
				&& !lhs.getNodes().isEmpty()) {
			return true;
		}
		return false;
	}

	public void execute() {

		// maps each original node to its copy
		final Map<ONNode, ONNode> mappings = new HashMap<ONNode, ONNode>();

		ONNode onNode1 = null;
		ONNode onNode2 = null;
		Mapping mapping = null;

		// factory to create new mappings
		RuleModelCreationFactory f = new RuleModelCreationFactory(Mapping.class);

		// iterate over all nodes - create a copy of each in the codomain
		for (final Iterator i = lhs.getNodes().iterator(); i.hasNext();) {
			onNode1 = (ONNode) i.next();
			onNode2 = RuleModelUtil.copy(onNode1);
			// Attaching the copy to the codomain makes it part of that net; the original stays in
			// the LHS.
			onNode2.setObjectNet(codomain);

			// put new Node to list
			mappings.put(onNode1, onNode2);

			// create new mapping from factory and connect to new node and
			// codomain
			mapping = (Mapping) f.getNewObject();
			// Each mapping points from the original LHS node to its copy and is registered with
			// the codomain.
			mapping.setSource(onNode1);
			mapping.setTarget(onNode2);
			mapping.setCodomain(codomain);

		}

		ONArc onArc1 = null;
		ONArc onArc2 = null;

		// Arcs are copied only after all nodes, so the map already holds a copy for every LHS
		// node.
		for (final Iterator i = lhs.getArcs().iterator(); i.hasNext();) {
			onArc1 = (ONArc) i.next();
			onArc2 = RuleModelUtil.copy(onArc1);

			// get new Mapped objects from list
			onArc2.setSource(mappings.get(onArc1.getSource()));
			onArc2.setTarget(mappings.get(onArc1.getTarget()));
			onArc2.setObjectNet(codomain);

		}

	}

	public String getLabel() {
		// The label follows the codomain's type; any other Codomain falls back to the constructor
		// label.
		if (codomain instanceof RHS) return "Copy L->R";
		if (codomain instanceof NAC) return "Copy L->NAC";
		return super.getLabel();
	}

	/**
	 * Re-running execute builds new copies and mappings instead of reattaching the ones undo
	 * detached.
	 */
	public void redo() {
		execute();
	}

	public void undo() {
		Mapping mapping = null;
		// The loop iterates over a snapshot, so detaching elements, which may change the live
		// list, does not disturb the iteration; mappings and arcs are detached before the nodes
		// they reference.
		List tmpList = new LinkedList(codomain.getMappings());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			mapping = (Mapping) i.next();
			mapping.setSource(null);
			mapping.setTarget(null);
			mapping.setCodomain(null);
		}

		ONArc arc = null;
		tmpList.clear();
		tmpList.addAll(codomain.getArcs());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			arc = (ONArc) i.next();
			arc.setSource(null);
			arc.setTarget(null);
			arc.setObjectNet(null);
		}

		ONNode node = null;
		tmpList.clear();
		tmpList.addAll(codomain.getNodes());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			node = (ONNode) i.next();
			node.setObjectNet(null);
		}
	}

	/**
	 * Set the codomain used by this command.
	 */
	public void setCodomain(final Codomain codomain) {
		this.codomain = codomain;
	}

	public void setLhs(final LHS lhs) {
		this.lhs = lhs;
	}
}
