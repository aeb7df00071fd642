/*
 * Base for actions that copy one object net into another on a rule page. Subclasses pick the
 * source and target in update; run then copies the source's contents into the target and maps each
 * source node to its copy. The creation command and every mapping command are gathered in one
 * compound command and executed once. The action is enabled only when both source and target are
 * set, so run relies on update having filled them.
 */
package calnolia.gef.actions.rule;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.gef.commands.rule.CreateFromCollectionCommand;
import calnolia.gef.commands.rule.UpdateMappingCommand;
import calnolia.ui.part.RulePage;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;

public abstract class ObjectnetCopyAction
	extends WorkbenchPartAction {

	protected ObjectNet source;
	protected ObjectNet target;
	protected RulePage rulePage;
	
	
	public ObjectnetCopyAction(IWorkbenchPart part, RulePage page) {
		super(part);
		setRulePage(page);
	}

	@Override
	public void run() {
		try {
			// copyAll duplicates every object the source directly contains and rewires references
			// among them, so copied arcs point to the copied nodes rather than to the originals.
			Collection copies = EcoreUtil.copyAll(getSource().eContents());
			CompoundCommand command = new CompoundCommand();
			command.add(new CreateFromCollectionCommand(copies, getTarget()));
			
			// Example: source nodes p and q yield copies named p and q, giving the mappings p ->
			// copy of p and q -> copy of q; if a name appears twice, it maps to the first copy.
			Iterator mIter = getSource().getNodes().iterator();
			while(mIter.hasNext()) {
				ONNode sourceNode = (ONNode)mIter.next();
				ONNode targetNode = null;
				
				Iterator nIter = copies.iterator();
				while(nIter.hasNext()) {
					Object o = nIter.next();
					if (o instanceof ONNode) {
						targetNode = (ONNode)o;
						if (targetNode.getName().equals(sourceNode.getName()))
							break;
						else
							targetNode = null;
					}
				} 

				if (targetNode != null) {
					Mapping mapping = ZenronorFactory.eINSTANCE.createMapping();
					UpdateMappingCommand mappingCommand = new UpdateMappingCommand();
					mappingCommand.setSource(sourceNode);
					mappingCommand.setTarget(targetNode);
					// The target must be a Codomain; otherwise the cast throws and the catch below
					// reports it.
					mappingCommand.setCodomain((Codomain)getTarget());
					mappingCommand.setMapping(mapping);
					mappingCommand.update();
					command.add(mappingCommand);
				}
			}
			
			execute(command);
		} catch (Exception e) {
			System.err.println(e);
			e.printStackTrace();
			MessageDialog.openError(getWorkbenchPart().getSite().getShell(),
					"Copy Object Net", "The object net could not be copied:\n" + e.toString());
		}
	}

	@Override
	protected boolean calculateEnabled() {
		if ((source != null) && (target != null))
			return true;
		return false;
	}

	public ObjectNet getSource() {
		return source;
	}

	public void setSource(ObjectNet source) {
		this.source = source;
	}

	public ObjectNet getTarget() {
		return target;
	}

	public void setTarget(ObjectNet target) {
		this.target = target;
	}

	public RulePage getRulePage( ) {
		return rulePage;
	}

	public void setRulePage(RulePage page) {
		this.rulePage = page;
	}
}
