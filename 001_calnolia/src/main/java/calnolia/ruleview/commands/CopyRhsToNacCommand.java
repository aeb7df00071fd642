/*
 * Undoable GEF command that deep-copies the rule's RHS, removes every mapping from the copy, and
 * adds the copied nodes and arcs to the NAC the viewer is showing. If that NAC has no mappings
 * yet, each copied node is mapped from the source of every mapping that enters the matching
 * original RHS node, and these mapping commands are collected in one compound command. setRule and
 * setViewerContent must be set before execute, and undo and redo reuse the stored lists and
 * compound.
 */
package calnolia.ruleview.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.model.ModelCreationFactory;
import calnolia.objectnetview.commands.MappingONPlaceCommand;
import calnolia.objectnetview.commands.MappingONTransitionCommand;

import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.RHS;
import zenronor.Rule;

public class CopyRhsToNacCommand extends Command
{
	private Rule rule;

	private EObject viewerContent;

	private NAC currentNac;

	private List rhsArcs;

	private List rhsNodes;

	private CompoundCommand cCommand;

	public CopyRhsToNacCommand()
	{
		setLabel("Copy RHS To NAC");
	}

	public void execute()
	{
		RHS copy = (RHS) EcoreUtil.copy(rule.getRhs());
		// the copy must not carry over the RHS mappings
		copy.getMappings().clear();
		List tempList;
		List nodeList = copy.getNodes();
		// Also clears each copied node's own incoming and outgoing mapping lists, so the copies
		// hold no mapping links before new ones are made; a list that is null is skipped.
		for (Iterator iter = nodeList.iterator(); iter.hasNext();)
		{
			Object element = iter.next();
			tempList = null;
			if ((tempList = ((ONNode) element).getIncomingM()) != null)
				tempList.clear();
			if ((tempList = ((ONNode) element).getOutgoingM()) != null)
				tempList.clear();
		}
		// Finds the shown NAC by equals; a viewerContent that is not one of the rule's NACs gives
		// -1 and makes the get below throw.
		int current = rule.getNacs().lastIndexOf(viewerContent);
		currentNac = (NAC) rule.getNacs().get(current);
		rhsNodes = new ArrayList(copy.getNodes());
		rhsArcs = new ArrayList(copy.getArcs());
		cCommand = new CompoundCommand();
		// Only a NAC without mappings gets new ones; otherwise the copies are added unmapped.
		if (currentNac.getMappings().isEmpty())
		{
			ModelCreationFactory mappingFactory = new ModelCreationFactory(Mapping.class);
			// Copy i is matched to original RHS node i, so the copy is expected to keep the RHS
			// node order.
			for (int i = 0; i < rhsNodes.size(); i++)
			{
				ONNode copyRhsNode = (ONNode) rhsNodes.get(i);
				currentNac.getNodes().add(rhsNodes.get(i));
				EList mappings =
						((ONNode) rule.getRhs().getNodes().get(i)).getIncomingM();
				// One mapping is made for each mapping entering original node i: a node with two
				// incoming mappings gets two, and a node with none is added with no mapping at
				// all.
				for (int j = 0; j < mappings.size(); j++)
				{
					Mapping newMapping = (Mapping) mappingFactory.getNewObject();
					// The copy's type decides the command, and the source of the incoming mapping
					// is cast to that same type.
					if (copyRhsNode instanceof ONPlace)
					{
						MappingONPlaceCommand command = new MappingONPlaceCommand();
						command.setMapping(newMapping);
						command.setSource((ONPlace) ((Mapping) mappings.get(j))
								.getSource());
						command.setTarget((ONPlace) copyRhsNode);
						cCommand.add(command);
					}
					else
					{
						MappingONTransitionCommand command = new MappingONTransitionCommand();
						command.setMapping(newMapping);
						command.setSource((ONTransition) ((Mapping) mappings.get(j))
								.getSource());
						command.setTarget((ONTransition) copyRhsNode);
						cCommand.add(command);
					}
				}
			}
			// Runs all collected mapping commands after every copy has been added to the NAC.
			cCommand.execute();
		}
		else
			currentNac.getNodes().addAll(rhsNodes);
		currentNac.getArcs().addAll(rhsArcs);
		copy = null;
	}

	public void undo()
	{
		// Removes arcs, then nodes, then undoes the mappings, reversing the order used by execute.
		currentNac.getArcs().removeAll(rhsArcs);
		currentNac.getNodes().removeAll(rhsNodes);
		cCommand.undo();
	}

	public void redo()
	{
		// Re-adds the stored copies without copying the RHS again, then redoes the mapping
		// commands.
		currentNac.getNodes().addAll(rhsNodes);
		currentNac.getArcs().addAll(rhsArcs);
		cCommand.redo();
	}

	public void setRule(Rule _rule)
	{
		rule = _rule;
	}

	public void setViewerContent(EObject _content)
	{
		viewerContent = _content;
	}

}
