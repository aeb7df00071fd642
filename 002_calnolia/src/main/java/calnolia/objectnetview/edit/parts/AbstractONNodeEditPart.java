package calnolia.objectnetview.edit.parts;

import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import calnolia.figures.AbstractNodeFigure;
import calnolia.figures.NodeConnectionAnchor;

import zenronor.Mapping;
import zenronor.ONArc;

/**
 * Abstract ONNode EditPart provides the anchor access for ONArcs
 */
public abstract class AbstractONNodeEditPart extends AbstractGraphicalEditPart {

	// hold the anchorID of current edit part's connection anchor
	protected int anchorID = -1;

	// mappings leaving the node when its edit part was made (LHS nodes)
	protected List<Mapping> oldSourceMappings;

	/**
	 * Called when the model changes; does nothing here.
	 * @param notification
	 */
	public void notifyChanged(Notification notification) {
	}
	
	/**
	 * get the current anchor ID used by host node ONNode
	 * @return anchorID
	 */
	public int getAnchorID() {
		return anchorID;
	}

	public AbstractNodeFigure getONNodeFigure() {
		return (AbstractNodeFigure) getFigure();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	public ConnectionAnchor getSourceConnectionAnchor(
			ConnectionEditPart connection) {
		if (connection instanceof ONArcEditPart) {
			ONArc onArc = ((ONArcEditPart) connection).getONArc();
			return getONNodeFigure().getTargetConnectionAnchor(onArc.getAnchorNrT());
		} else if(anchorID != -1) {	// uses the last used anchor ID
			return getONNodeFigure().getTargetConnectionAnchor(anchorID);
		} else {	// default solution
			return getONNodeFigure().getTargetConnectionAnchor(0);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
	 */
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		// reset anchorID
		if (getONNodeFigure().getSourceConnectionAnchor() instanceof NodeConnectionAnchor) {
			NodeConnectionAnchor onNodeConnectionAnchor = (NodeConnectionAnchor) getONNodeFigure()
			.getSourceConnectionAnchor();
			anchorID = onNodeConnectionAnchor.getId();
		} else {
			anchorID = 0;
		}
		
		return getONNodeFigure().getSourceConnectionAnchor();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	public ConnectionAnchor getTargetConnectionAnchor(
			ConnectionEditPart connection) {
		if (connection instanceof ONArcEditPart) {
			ONArc onArc = ((ONArcEditPart) connection).getONArc();
			return getONNodeFigure().getSourceConnectionAnchor(onArc.getAnchorNrS());
		} else if(anchorID != -1) {	// uses the last used anchor ID
			return getONNodeFigure().getSourceConnectionAnchor(anchorID);
		} else {	// default solution
			return getONNodeFigure().getSourceConnectionAnchor(0);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 */
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		// reset anchorID
		if (getONNodeFigure().getTargetConnectionAnchor() instanceof NodeConnectionAnchor) {
			NodeConnectionAnchor onNodeConnectionAnchor = (NodeConnectionAnchor) getONNodeFigure()
			.getTargetConnectionAnchor();
			anchorID = onNodeConnectionAnchor.getId();
		} else {
			anchorID = 0;
		}
		
		return getONNodeFigure().getTargetConnectionAnchor();
	}
}
