/*
 * Copies the nodes and arcs of an RHS into an empty NAC, then gives the NAC one mapping for each
 * RHS mapping, as an undoable GEF command. Each new mapping keeps the RHS mapping's source but
 * targets the NAC copy of the RHS mapping's target. Undo detaches everything the NAC holds, and
 * redo copies again.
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

import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.RHS;

/**
 * This command copies the RHS to a NAC.
 */
public class CopyRHS2NACCommand extends Command {

	private static final String copyCommand_Label = "Copy RHS to NAC";

	protected RHS rhs;
	protected NAC nac;

	/**
	 * Construct an empty command.
	 */
	public CopyRHS2NACCommand() {
		super(copyCommand_Label);
	}

	/**
	 * An empty NAC is required because undo clears the whole NAC, not just the copied parts.
	 */
	public boolean canExecute() {
		// Only copy into an empty NAC, and only if the RHS has any nodes
		if (rhs != null && nac != null && nac.getNodes().isEmpty()
				&& !rhs.getNodes().isEmpty()) {
			return true;
		}
		return false;
	}

	public void execute() {

		// maps each original node to its copy
		final Map<ONNode, ONNode> mappings = new HashMap<ONNode, ONNode>();

		ONNode onNode1 = null;
		ONNode onNode2 = null;

		// factory to create new mappings
		RuleModelCreationFactory f = new RuleModelCreationFactory(Mapping.class);

		// iterate over all nodes - create a copy of each in the nac
		for (final Iterator i = rhs.getNodes().iterator(); i.hasNext();) {
			onNode1 = (ONNode) i.next();
			onNode2 = RuleModelUtil.copy(onNode1);
			onNode2.setObjectNet(nac);

			// put new Node to list
			mappings.put(onNode1, onNode2);

		}

		ONArc onArc1 = null;
		ONArc onArc2 = null;

		// Arc endpoints are looked up in the map, which is already filled because all nodes were
		// copied first.
		for (final Iterator i = rhs.getArcs().iterator(); i.hasNext();) {
			onArc1 = (ONArc) i.next();
			onArc2 = RuleModelUtil.copy(onArc1);

			// get new Mapped objects from list
			onArc2.setSource(mappings.get(onArc1.getSource()));
			onArc2.setTarget(mappings.get(onArc1.getTarget()));
			onArc2.setObjectNet(nac);

		}

		// map the sources of the RHS mappings to the copies of their targets
		// in the nac
		Mapping mapping1 = null;
		Mapping mapping2 = null;
		// Example: an RHS mapping from LHS node a to RHS node a' becomes a NAC mapping from a to
		// the NAC copy of a'; RHS nodes that no mapping targets get no NAC mapping.
		for (final Iterator i = rhs.getMappings().iterator(); i.hasNext();) {
			mapping1 = (Mapping) i.next();

			// create new mappings from factory and connect to new node and
			// codomain
			mapping2 = (Mapping) f.getNewObject();
			mapping2.setSource(mapping1.getSource());
			mapping2.setTarget(mappings.get(mapping1.getTarget()));
			mapping2.setCodomain(nac);
		}

	}

	public String getLabel() {
		return "Copy R->NAC";
	}

	public void redo() {
		execute();
	}

	public void undo() {
		Mapping mapping = null;
		// The loop works on a snapshot because detaching may change the NAC's live lists; mappings
		// go first, then arcs, then nodes.
		List tmpList = new LinkedList(nac.getMappings());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			mapping = (Mapping) i.next();
			mapping.setSource(null);
			mapping.setTarget(null);
			mapping.setCodomain(null);
		}

		ONArc arc = null;
		tmpList.clear();
		tmpList.addAll(nac.getArcs());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			arc = (ONArc) i.next();
			arc.setSource(null);
			arc.setTarget(null);
			arc.setObjectNet(null);
		}

		ONNode node = null;
		tmpList.clear();
		tmpList.addAll(nac.getNodes());
		for (final Iterator i = tmpList.iterator(); i.hasNext();) {
			node = (ONNode) i.next();
			node.setObjectNet(null);
		}
	}

	/**
	 * Set the nac used by this command.
	 */
	public void setNac(final NAC nac) {
		this.nac = nac;
	}

	public void setRhs(final RHS rhs) {
		this.rhs = rhs;
	}
}
