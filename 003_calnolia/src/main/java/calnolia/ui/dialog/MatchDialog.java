/*
 * Supplies the object-net pieces for the match dialog: the rule page context menu, object net edit
 * parts, and a mapping creation tool producing Mapping objects. It also builds the commands that
 * create or delete a mapping between two nodes.
 */
package calnolia.ui.dialog;

import java.util.ArrayList;

import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.MenuManager;

import calnolia.dialogs.match.AbstractMatchDialog;
import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.gef.commands.rule.UpdateMappingCommand;
import calnolia.gef.editparts.objectnet.ObjectNetEditPartFactory;
import calnolia.gef.tools.rule.RuleMappingCreationTool;
import calnolia.model.ModelCreationFactory;
import calnolia.ui.contextmenu.RulePageContextMenuProvider;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;
import zenronor.Rule;

public class MatchDialog extends AbstractMatchDialog {
	
	public MatchDialog(ArrayList<Rule> rules, ArrayList<ObjectNet> objectNets) {
		super(rules, objectNets);
	}
	
	protected MenuManager createContextMenuProvider(GraphicalViewer viewer,
			ActionRegistry actionRegistry) {
		return new RulePageContextMenuProvider(viewer, actionRegistry);
	}
	
	protected EditPartFactory createEditPartFactory() {
		return new ObjectNetEditPartFactory();
	}
	
	protected Tool createMappingTool() {
		System.out.println("MatchDialog.createMappingTool()");
		return new RuleMappingCreationTool(new ModelCreationFactory(Mapping.class));
	}
	
	/**
	 * Each call builds a new Mapping from the model factory, so commands never share one.
	 * Codomain, source and target are set before update runs here, at build time, before the
	 * caller receives or executes the command.
	 */
	protected Command buildCreateMappingCommand(Codomain codomain, ONNode source, ONNode target) {
		UpdateMappingCommand createCommand = new UpdateMappingCommand();
		System.out.println("MatchDialog.buildCreateMappingCommand() codomain: " + codomain + " source:" + source + " target: " + target);
		createCommand.setCodomain(codomain);
		createCommand.setMapping(ZenronorFactory.eINSTANCE.createMapping());
		createCommand.setSource(source);
		createCommand.setTarget(target);
		createCommand.update();
		return createCommand;
	}
	
	protected Command buildDeleteMappingCommand(Mapping mapping) {
		// Needs only the existing mapping, unlike creation, which needs the codomain and both
		// nodes.
		DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
		deleteCommand.setMapping(mapping);
		return deleteCommand;
	}
	
}
