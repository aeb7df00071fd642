/*
 * Turns one custom request type into a graph-layout command for the object net edit part given at
 * construction. Every other request gets null, so the policy adds nothing to normal editing.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;

import calnolia.gef.commands.objectnet.ObjectNetEditPartGraphLayoutCommand;
import calnolia.gef.editparts.objectnet.ObjectNetEditPart;

/**
 * The Graph LayoutManager extension edit policy for the
 * <code>ObjectNetEditPart</code>editpart.
 * 
 */
public class ObjectNetEditPartGraphLayoutEditPolicy extends AbstractEditPolicy {

	public static final String ID = "ObjectNetGraphLayoutEditPolicy";
	/**
	 * Request type that callers must send to get an ObjectNetEditPartGraphLayoutCommand.
	 */
	public static final String REQUEST = "ObjectNetGraphLayoutEditPolicyRequest";

	/**
	 * This edit part is set once in the constructor and passed to every layout command the policy
	 * creates.
	 */
	private ObjectNetEditPart editPart;

	/**
	 * Creates a new ObjectNetEditPartGraphLayoutEditPolicy instance.
	 * 
	 * @param editPart
	 *            the ObjectNetEditPart to work for.
	 */
	public ObjectNetEditPartGraphLayoutEditPolicy(final ObjectNetEditPart editPart) {
		this.editPart = editPart;
	}

	public Command getCommand(Request request) {
		if (request.getType() == REQUEST) {
			return new ObjectNetEditPartGraphLayoutCommand(editPart);
		} else {
			return null;
		}
	}
}
