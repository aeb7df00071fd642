/*
 * Fills in the hooks declared by AbstractMatchDialog for matching rules against object nets. It
 * supplies a rule-page context menu, object net edit parts, a tool that creates Mapping objects,
 * and commands that create or delete mappings. Create commands are chosen by node kind: place to
 * place or transition to transition. Each create command gets a fresh Mapping from
 * ZenronorFactory.
 */
package calnolia.dialogs.match;

import java.util.ArrayList;

import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.MenuManager;

import calnolia.model.ModelCreationFactory;
import calnolia.objectnetview.MappingCreationTool;
import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.objectnetview.commands.MappingONPlaceCommand;
import calnolia.objectnetview.commands.MappingONTransitionCommand;
import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;
import calnolia.ruleview.RulePageContextMenuProvider;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;
import zenronor.Rule;

public class MatchDialog extends AbstractMatchDialog {
	
	public MatchDialog(ArrayList<Rule> rules, ArrayList<ObjectNet> objectNets) {
		super(rules, objectNets);
	}
	
	@Override
	protected MenuManager createContextMenuProvider(GraphicalViewer viewer, ActionRegistry actionRegistry) {
		return new RulePageContextMenuProvider(viewer, actionRegistry);
	}

	@Override
	protected EditPartFactory createEditPartFactory() {
		return new ObjectNetViewEditPartFactory();
	}

	/**
	 * The tool's ModelCreationFactory produces new Mapping instances as the objects being created.
	 */
	@Override
	protected Tool createMappingTool() {
		return new MappingCreationTool(new ModelCreationFactory(Mapping.class));
	}

	@Override
	protected Command buildCreateMappingCommand(Codomain codomain, ONNode source, ONNode target) {
		if (source instanceof ONPlace && target instanceof ONPlace) {
			return buildCreateONPlaceMappingCommand(codomain, (ONPlace) source, (ONPlace) target);
		} else if (source instanceof ONTransition && target instanceof ONTransition) {
			return buildCreateONTransitionMappingCommand(codomain, (ONTransition) source,
					(ONTransition) target);
		}
		return null;
	}
	

	/**
	 * Each call creates its own new Mapping, so no two commands share one mapping object; the
	 * command stores the source and target places it links.
	 */
	private Command buildCreateONPlaceMappingCommand(Codomain codomain, ONPlace source, ONPlace target) {
		MappingONPlaceCommand createCommand = new MappingONPlaceCommand();
		createCommand.setMapping(ZenronorFactory.eINSTANCE.createMapping());
		createCommand.setSource(source);
		createCommand.setTarget(target);
		return createCommand;
	}
	
	/**
	 * Same as the place case, but the command links two transitions.
	 */
	private Command buildCreateONTransitionMappingCommand(
			Codomain codomain, ONTransition source, ONTransition target) {
		MappingONTransitionCommand createCommand = new MappingONTransitionCommand();
		createCommand.setMapping(ZenronorFactory.eINSTANCE.createMapping());
		createCommand.setSource(source);
		createCommand.setTarget(target);
		return createCommand;
	}
	
	@Override
	protected Command buildDeleteMappingCommand(Mapping mapping) {
		DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
		deleteCommand.setMapping(mapping);
		return deleteCommand;
	}
}
