/*
 * Base node policy for high-level places and transitions. It gives access to the host's HLNode
 * model, the viewer, and the viewer's top-level Codomain when there is one. While a Mapping
 * connection is being created, the host's NodeFigure glows instead of showing the inherited
 * feedback. All four connection commands return null here, so subclasses must override them to
 * allow arcs, and their unmatched cases fall back to these nulls.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.gef.figures.objectnet.NodeFigure;

import zenronor.Codomain;
import zenronor.HLNode;
import zenronor.Mapping;

public class HLNodeEditPolicy extends GraphicalNodeEditPolicy {
	protected HLNode getCastedModel() {
		return (HLNode) this.getHost().getModel();
	}

	public EditPartViewer getViewer() {
		return (EditPartViewer) this.getHost().getRoot().getViewer();
	}

	/**
	 * Returns null when the viewer's contents model is not a Codomain, so callers must check
	 * before using it.
	 */
	public Codomain getCodomain() {
		Object model = getViewer().getContents().getModel();
		if (model instanceof Codomain) {
			return (Codomain) model;
		} else {
			return null;
		}
	}

	@Override
	public void showSourceFeedback(Request request) {
		// Show a glowing border around the shape
		// to provide feedback when dragging a new relationship line.

		if ((Object) request instanceof CreateConnectionRequest) {
			CreateConnectionRequest _request = (CreateConnectionRequest) (Object) request;

			Object requestingObject = _request.getNewObject();
			// Only a Mapping creation turns on the glow, and the early return skips the default
			// feedback. Any other request goes to the superclass. The host figure must be a
			// NodeFigure.
			if (requestingObject instanceof Mapping) {
				((NodeFigure) getHostFigure()).setGlow(true);

				return;
			}
		}
		super.showSourceFeedback(request);
	}

	@Override
	public void eraseSourceFeedback(Request request) {
		// Remove glowing border from shape
		if ((Object) request instanceof CreateConnectionRequest) {
			CreateConnectionRequest _request = (CreateConnectionRequest) (Object) request;

			Object requestingObject = _request.getNewObject();
			// The glow is cleared under the same test that set it, so every glow turned on in
			// showSourceFeedback is turned off again.
			if (requestingObject instanceof Mapping) {
				((NodeFigure) getHostFigure()).setGlow(false);

				return;
			}
		}
		super.eraseSourceFeedback(request);
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		return null;
	}

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		return null;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

}
