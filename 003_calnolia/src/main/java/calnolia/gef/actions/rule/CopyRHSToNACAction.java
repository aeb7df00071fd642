/*
 * Copies the right-hand side's nodes and arcs into the page's active NAC and carries the
 * right-hand side's mappings over to the copies. Each mapping keeps its source node and gets as
 * its target the copied node whose name equals its old target's name, with the NAC as codomain; a
 * mapping with no such copy is dropped. The creation step and all new mappings go into one
 * compound command that is executed once. The mapping list, like source and target, is filled by
 * update, which must have run before run.
 */
package calnolia.gef.actions.rule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;

import calnolia.gef.commands.rule.CreateFromCollectionCommand;
import calnolia.gef.commands.rule.UpdateMappingCommand;
import calnolia.ui.part.RulePage;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ZenronorFactory;

public class CopyRHSToNACAction extends ObjectnetCopyAction {

	public static final String ID = "Copy RHS -> NAC";
	public static final String TEXT = "Copy RHS -> NAC";
	public static final String TOOL_TIP_TEXT =
		"Copies the object net in the RHS to the active NAC";

	/**
	 * The right-hand side's mappings, refreshed by update.
	 */
	protected List<Mapping> mappings;
	
	public CopyRHSToNACAction(RulePage page, IEditorPart editor) {
		super(editor, page);
		setId(ID);
		super.setText(TEXT);
		super.setDescription(TEXT);
		super.setToolTipText(TOOL_TIP_TEXT);
	}
	
	@Override
	public void run() {
		try {
			// nodes and arcs only: the RHS's own mappings are not copied
			Collection<Object> parts = new ArrayList<Object>(getSource().getNodes());
			parts.addAll(getSource().getArcs());
			Collection copies = EcoreUtil.copyAll(parts);
			CompoundCommand command = new CompoundCommand();
			command.add(new CreateFromCollectionCommand(copies, getTarget()));
			
			// Example: an RHS mapping a -> b, whose target is named b, becomes a mapping from a to
			// the copy of b inside the NAC.
			Iterator iterMappings = getMappings().iterator();
			while(iterMappings.hasNext()) {
				Mapping mapping = (Mapping)iterMappings.next();
				ONNode sourceNode = mapping.getSource();
				ONNode targetNode = null;
				
				Iterator iterCopies = copies.iterator();
				while(iterCopies.hasNext()) {
					Object o = iterCopies.next();
					if (o instanceof ONNode) {
						targetNode = (ONNode)o;
						// The first copied node with a matching name wins; copied arcs are
						// skipped.
						if (targetNode.getName().equals(mapping.getTarget().getName()))
							break;
						else
							targetNode = null;
					}
				} 

				if (targetNode != null) {
					Mapping newMapping = ZenronorFactory.eINSTANCE.createMapping();
					UpdateMappingCommand mappingCommand = new UpdateMappingCommand();
					mappingCommand.setSource(sourceNode);
					mappingCommand.setTarget(targetNode);
					mappingCommand.setCodomain((Codomain)getTarget());
					mappingCommand.setMapping(newMapping);
					mappingCommand.update();
					command.add(mappingCommand);
				}
			}
			
			execute(command);
		} catch (Exception e) {
			System.err.println(e);
			e.printStackTrace();
			// Any exception is printed and shown in an error dialog opened with a null parent
			// shell.
			MessageDialog.openError(null, TEXT,
				"The object net in the RHS could not be copied to the active NAC: " + e);
		}
	}

	@Override
	public void update() {
		setTarget(getRulePage().getActiveNAC());
		setSource(getRulePage().getRule().getRhs());
		setMappings(getRulePage().getRule().getRhs().getMappings());
		super.update();
	}

	public List<Mapping> getMappings() {
		return mappings;
	}

	public void setMappings(List<Mapping> mappings) {
		this.mappings = mappings;
	}
}
