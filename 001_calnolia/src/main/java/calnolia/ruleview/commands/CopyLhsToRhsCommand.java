/*
 * Undoable GEF command that deep-copies the rule's LHS and adds the copied nodes and arcs to the
 * rule's RHS. setRule must be called before execute. If the RHS has no mappings yet, a mapping
 * command links each original LHS node to its copy, and these commands are collected in one
 * compound command. undo and redo act on the stored node and arc lists and on that compound.
 */
package calnolia.ruleview.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.model.ModelCreationFactory;
import calnolia.objectnetview.commands.MappingONPlaceCommand;
import calnolia.objectnetview.commands.MappingONTransitionCommand;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.RHS;
import zenronor.Rule;

public class CopyLhsToRhsCommand extends Command
{
	private Rule rule;

	private RHS currentRhs;

	private List lhsArcs;

	private List lhsNodes;

	private CompoundCommand cCommand;

	public CopyLhsToRhsCommand()
	{
		setLabel("Copy LHS To RHS");
	}

	public void execute()
	{
		LHS copy = (LHS) EcoreUtil.copy(rule.getLhs());
		// The RHS is stored so that undo and redo act on the same RHS even if the rule's RHS is
		// replaced later.
		currentRhs = rule.getRhs();
		lhsNodes = new ArrayList(copy.getNodes());
		lhsArcs = new ArrayList(copy.getArcs());
		cCommand = new CompoundCommand();
		// An RHS that already has mappings only receives the copies, so copying a second time adds
		// nodes without mapping them.
		if (currentRhs.getMappings().isEmpty())
		{
			EList orgLhsNodes = rule.getLhs().getNodes();
			ModelCreationFactory mappingFactory = new ModelCreationFactory(Mapping.class);
			// Originals and copies are paired by position; with three LHS nodes, mapping i joins
			// original i to copy i for i from 0 to 2.
			for (int i = 0; i < orgLhsNodes.size(); i++)
			{
				ONNode copyLhsNode = (ONNode) lhsNodes.get(i);
				currentRhs.getNodes().add(lhsNodes.get(i));
				Mapping newMapping = (Mapping) mappingFactory.getNewObject();
				// The copy's type picks the mapping command, and the original at the same index is
				// cast to the same type.
				if (copyLhsNode instanceof ONPlace)
				{
					MappingONPlaceCommand command = new MappingONPlaceCommand();
					command.setMapping(newMapping);
					command.setSource((ONPlace) orgLhsNodes.get(i));
					command.setTarget((ONPlace) copyLhsNode);
					cCommand.add(command);
				}
				else
				{
					MappingONTransitionCommand command = new MappingONTransitionCommand();
					command.setMapping(newMapping);
					command.setSource((ONTransition) orgLhsNodes.get(i));
					command.setTarget((ONTransition) copyLhsNode);
					cCommand.add(command);
				}
			}
			// Runs every collected mapping command at once, after all copies have been added to
			// the RHS.
			cCommand.execute();
		}
		else
			currentRhs.getNodes().addAll(lhsNodes);
		// Arcs are added in both branches, after the nodes they connect.
		currentRhs.getArcs().addAll(lhsArcs);
		copy = null;
	}

	public void undo()
	{
		// Removes arcs before nodes, then undoes the mappings; the compound is empty when the RHS
		// already had mappings.
		currentRhs.getArcs().removeAll(lhsArcs);
		currentRhs.getNodes().removeAll(lhsNodes);
		cCommand.undo();
	}

	public void redo()
	{
		// Puts back the same node and arc objects in the order execute used, then redoes the
		// mappings.
		currentRhs.getNodes().addAll(lhsNodes);
		currentRhs.getArcs().addAll(lhsArcs);
		cCommand.redo();
	}

	public void setRule(Rule _rule)
	{
		rule = _rule;
	}

}
